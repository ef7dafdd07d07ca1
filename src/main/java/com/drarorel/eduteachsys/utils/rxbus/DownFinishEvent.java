package com.drarorel.eduteachsys.utils.rxbus;

/**
 * Posted when a course download finishes, so the downloaded list reloads.
 */
public class DownFinishEvent {
    private final boolean downed;

    public DownFinishEvent(boolean downed) {
        this.downed = downed;
    }

    public boolean isDowned() {
        return downed;
    }
}
