package com.drarorel.eduteachsys.utils.rxbus;

/**
 * Posted after a team was created, edited or deleted, so the team list reloads.
 */
public class TeamEv {
    private final boolean update;

    public TeamEv(boolean update) {
        this.update = update;
    }

    public boolean isUpdate() {
        return update;
    }
}
