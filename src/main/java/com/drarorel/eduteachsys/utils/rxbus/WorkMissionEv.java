package com.drarorel.eduteachsys.utils.rxbus;

/**
 * Posted after a mission was assigned, reviewed or deleted, so mission lists reload.
 */
public class WorkMissionEv {
    private final boolean update;

    public WorkMissionEv(boolean update) {
        this.update = update;
    }

    public boolean isUpdate() {
        return update;
    }
}
