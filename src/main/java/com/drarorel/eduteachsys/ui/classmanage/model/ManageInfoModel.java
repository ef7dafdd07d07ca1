/*
 * Holds one int setting, WorkAutoPublish, which stays 0 until it is set.
 */
package com.drarorel.eduteachsys.ui.classmanage.model;

public class ManageInfoModel {
    private int WorkAutoPublish;

    public int getWorkAutoPublish() {
        return WorkAutoPublish;
    }

    public void setWorkAutoPublish(int WorkAutoPublish) {
        this.WorkAutoPublish = WorkAutoPublish;
    }
}
