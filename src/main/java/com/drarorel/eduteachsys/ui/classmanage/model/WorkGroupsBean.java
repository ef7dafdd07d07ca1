/*
 * Plain holder for one work group: its id, its name and a count of works, each with a getter and
 * setter. WorkCount reads 0 until it is set.
 */
package com.drarorel.eduteachsys.ui.classmanage.model;

public class WorkGroupsBean {

    private String GroupId;
    private String GroupName;
    private int WorkCount;

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String GroupId) {
        this.GroupId = GroupId;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }

    public int getWorkCount() {
        return WorkCount;
    }

    public void setWorkCount(int WorkCount) {
        this.WorkCount = WorkCount;
    }
}
