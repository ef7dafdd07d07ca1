package com.drarorel.eduteachsys.utils.rxbus;

/**
 * Asks the submitted-works list to show the works of one student of one class.
 */
public class SubmitStuWorkEvent {
    private final String classId;
    private final String studentId;

    public SubmitStuWorkEvent(String classId, String studentId) {
        this.classId = classId;
        this.studentId = studentId;
    }

    public String getClassId() {
        return classId;
    }

    public String getStudentId() {
        return studentId;
    }
}
