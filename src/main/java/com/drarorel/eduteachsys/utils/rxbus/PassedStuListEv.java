package com.drarorel.eduteachsys.utils.rxbus;

/**
 * Posted after a student work was reviewed, so the reviewed-works list reloads.
 */
public class PassedStuListEv {
    private final boolean updateList;

    public PassedStuListEv(boolean updateList) {
        this.updateList = updateList;
    }

    public boolean isUpdateList() {
        return updateList;
    }
}
