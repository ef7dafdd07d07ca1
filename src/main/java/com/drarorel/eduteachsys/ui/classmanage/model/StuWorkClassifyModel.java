/*
 * Implements StuWorkClassifyContract.Model and also carries data: a total, a group's id, name and
 * course code, and an int Number.
 */
package com.drarorel.eduteachsys.ui.classmanage.model;

import com.drarorel.eduteachsys.ui.classmanage.contract.StuWorkClassifyContract;

public class StuWorkClassifyModel implements StuWorkClassifyContract.Model {
    private int Total;
    private String GroupId;
    private String GroupName;
    private String CourseCode;
    /**
     * Unlike GroupModel's double, Number here is an int, so Gson rejects a fractional value such
     * as 2.5 with an exception instead of storing it.
     */
    private int Number;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public String getCourseCode() {
        return CourseCode;
    }

    public void setCourseCode(String courseCode) {
        CourseCode = courseCode;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }
}
