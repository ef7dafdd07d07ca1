/*
 * Holds work counts for one class: the class and teacher, a post time, then two lists, one of
 * students and one of work groups, each entry with its own WorkCount. Setters or a parser fill
 * everything, and no method sums or checks the numbers. Unlike CoStudentWork, neither this class
 * nor its nested beans implement Serializable.
 */
package com.drarorel.eduteachsys.ui.classmanage.model;

import com.drarorel.eduteachsys.ui.classmanage.contract.StuworkCountContract;

import java.util.List;

public class StuworkCountModel implements StuworkCountContract.Model {

    private String ClassId;
    private String ClassName;
    private String TeacherName;
    private String TeacherId;
    /**
     * PostTime stays a raw string, so any date handling must parse it first.
     */
    private String PostTime;
    /**
     * Both lists are null until set and are returned without copying, so a caller's edits show up
     * here.
     */
    private List<ClassStudentsBean> ClassStudents;
    private List<WorkGroupsBean> WorkGroups;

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

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }

    public String getTeacherId() {
        return TeacherId;
    }

    public void setTeacherId(String TeacherId) {
        this.TeacherId = TeacherId;
    }

    public String getPostTime() {
        return PostTime;
    }

    public void setPostTime(String PostTime) {
        this.PostTime = PostTime;
    }

    public List<ClassStudentsBean> getClassStudents() {
        return ClassStudents;
    }

    public void setClassStudents(List<ClassStudentsBean> ClassStudents) {
        this.ClassStudents = ClassStudents;
    }

    public List<WorkGroupsBean> getWorkGroups() {
        return WorkGroups;
    }

    public void setWorkGroups(List<WorkGroupsBean> WorkGroups) {
        this.WorkGroups = WorkGroups;
    }

    /**
     * Static and nested, so it can be built without an outer instance. Each entry holds one
     * student with that student's count, which is 0 when absent.
     */
    public static class ClassStudentsBean {

        private String StudentId;
        private String StudentName;
        private int WorkCount;

        public String getStudentId() {
            return StudentId;
        }

        public void setStudentId(String StudentId) {
            this.StudentId = StudentId;
        }

        public String getStudentName() {
            return StudentName;
        }

        public void setStudentName(String StudentName) {
            this.StudentName = StudentName;
        }

        public int getWorkCount() {
            return WorkCount;
        }

        public void setWorkCount(int WorkCount) {
            this.WorkCount = WorkCount;
        }
    }

    /**
     * Same shape as ClassStudentsBean but keyed by group. Nothing makes the group totals match the
     * student totals: students with 3 and 4 beside one group of 5 are kept as given.
     */
    public static class WorkGroupsBean {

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
}
