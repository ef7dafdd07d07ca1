/*
 * Holds a group's id, name, course code and Number, plus a local checked flag for list selection
 * that starts false.
 */
package com.drarorel.eduteachsys.ui.classmanage.model;

import java.io.Serializable;

public class GroupModel implements Serializable{

    private String GroupId;
    private String GroupName;
    private String CourseCode;
    /**
     * Number is a double, so a JSON integer such as 5 reads back as 5.0 and prints that way unless
     * it is formatted.
     */
    private double Number;

    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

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

    public String getCourseCode() {
        return CourseCode;
    }

    public void setCourseCode(String CourseCode) {
        this.CourseCode = CourseCode;
    }

    public double getNumber() {
        return Number;
    }

    public void setNumber(double Number) {
        this.Number = Number;
    }
}
