/*
 * Groups a class's id and name with its list of AssessListModel works, plus a local isExpand flag
 * that starts false.
 */
package com.drarorel.eduteachsys.ui.classmanage.model;

import com.drarorel.eduteachsys.ui.classmanage.contract.StuWorkListContract;

import java.util.List;

public class StuWorkGroupListModel implements StuWorkListContract.Model {

    private String ClassId;
    private String ClassName;
    /**
     * Null until set. The getter returns the stored list itself, so callers must check for null
     * before iterating, and any edits they make change this object.
     */
    private List<AssessListModel> StudentWorks;
    private boolean isExpand;

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public List<AssessListModel> getStudentWorks() {
        return StudentWorks;
    }

    public void setStudentWorks(List<AssessListModel> StudentWorks) {
        this.StudentWorks = StudentWorks;
    }
}
