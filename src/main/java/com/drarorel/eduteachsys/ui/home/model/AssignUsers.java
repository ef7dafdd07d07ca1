/*
 * Serializable record linking one student, class and assigner, plus a mission id that the
 * constructor does not set.
 */
package com.drarorel.eduteachsys.ui.home.model;

import java.io.Serializable;

public class AssignUsers implements Serializable {
    private String MissionId;
    private String StudentId;
    private String ClassId;
    private String AssignerId;

    /**
     * MissionId stays null until setMissionId is called.
     */
    public AssignUsers(String StudentId, String ClassId, String AssignerId) {
        this.StudentId = StudentId;
        this.ClassId = ClassId;
        this.AssignerId = AssignerId;
    }

    public String getMissionId() {
        return MissionId;
    }

    public void setMissionId(String missionId) {
        MissionId = missionId;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public String getAssignerId() {
        return AssignerId;
    }

    public void setAssignerId(String assignerId) {
        AssignerId = assignerId;
    }
}
