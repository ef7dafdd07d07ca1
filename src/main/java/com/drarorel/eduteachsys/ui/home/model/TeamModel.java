/*
 * Holds one team with its course, counters, student roster, two boolean flags and a chosen
 * person's id and name. It implements Serializable, as does its nested StudentListBean. Every
 * member is a plain getter or setter except getChosePersonName, which falls back to the first
 * roster entry's name when no name has been chosen.
 */
package com.drarorel.eduteachsys.ui.home.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class TeamModel implements Serializable {

    private String TeamId;
    private String UserId;
    private String CourseCode;
    private String CourseName;
    /**
     * The counters are stored, not derived from StudentList. A roster of three students with
     * StudentsCount never set still reports 0.
     */
    private int StudentsCount;
    private int StudentWorkCount;
    private int CheckedStudentWorkCount;
    private int CommitStudentCount;
    private List<StudentListBean> StudentList;
    /**
     * A single String here, not a list of beans as in the group model.
     */
    private String SubmitViews;
    private String TeamName;
    /**
     * isChecked and isUnSelected are independent booleans, both false by default, and nothing
     * stops both being true.
     */
    private boolean isChecked;
    private boolean isUnSelected;
    private String RealName;
    private String DeptName;
    private String CourseUserId;
    /**
     * chosePersonid and chosePersonName are set separately. The id getter has no fallback, so when
     * the name falls back to the first student the id can still be null.
     */
    private String chosePersonid;
    private String chosePersonName;

    /**
     * Returns the chosen name when one is set, otherwise the first roster entry's StudentName.
     * TextUtils.isEmpty treats both null and "" as unset, so setting "" also triggers the
     * fallback. The fallback needs a non-null, non-empty StudentList: a null list throws
     * NullPointerException and an empty one throws IndexOutOfBoundsException.
     */
    public String getChosePersonName() {
        if (TextUtils.isEmpty(chosePersonName)) {
            // The fallback result is not stored in chosePersonName, so each call repeats the
            // lookup and a reordered StudentList changes the returned name.
            StudentListBean bean = getStudentList().get(0);
            return bean.getStudentName();
        } else {
            return chosePersonName;
        }
    }

    public void setChosePersonName(String chosePersonName) {
        this.chosePersonName = chosePersonName;
    }

    public String getChosePersonid() {
        return chosePersonid;
    }

    public void setChosePersonid(String chosePersonid) {
        this.chosePersonid = chosePersonid;
    }

    public String getCourseUserId() {
        return CourseUserId;
    }

    public void setCourseUserId(String courseUserId) {
        CourseUserId = courseUserId;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public boolean isUnSelected() {
        return isUnSelected;
    }

    public void setUnSelected(boolean unSelected) {
        isUnSelected = unSelected;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String teamName) {
        TeamName = teamName;
    }

    public String getTeamId() {
        return TeamId;
    }

    public void setTeamId(String TeamId) {
        this.TeamId = TeamId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public int getStudentsCount() {
        return StudentsCount;
    }

    public void setStudentsCount(int StudentsCount) {
        this.StudentsCount = StudentsCount;
    }

    public int getStudentWorkCount() {
        return StudentWorkCount;
    }

    public void setStudentWorkCount(int StudentWorkCount) {
        this.StudentWorkCount = StudentWorkCount;
    }

    public int getCheckedStudentWorkCount() {
        return CheckedStudentWorkCount;
    }

    public void setCheckedStudentWorkCount(int CheckedStudentWorkCount) {
        this.CheckedStudentWorkCount = CheckedStudentWorkCount;
    }

    public List<StudentListBean> getStudentList() {
        return StudentList;
    }

    public void setStudentList(List<StudentListBean> StudentList) {
        this.StudentList = StudentList;
    }

    public String getCourseCode() {
        return CourseCode;
    }

    public void setCourseCode(String CourseCode) {
        this.CourseCode = CourseCode;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String CourseName) {
        this.CourseName = CourseName;
    }

    public String getSubmitViews() {
        return SubmitViews;
    }

    public void setSubmitViews(String SubmitViews) {
        this.SubmitViews = SubmitViews;
    }

    public int getCommitStudentCount() {
        return CommitStudentCount;
    }

    public void setCommitStudentCount(int commitStudentCount) {
        CommitStudentCount = commitStudentCount;
    }

    /**
     * A roster entry that, unlike the group model's StudentListBean, also carries UserName, DeptId
     * and DeptName, all plain strings that are null until set.
     */
    public static class StudentListBean implements Serializable {

        private String StudentId;
        private String StudentName;
        private String UserName;
        private String DeptId;
        private String DeptName;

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

        public String getDeptId() {
            return DeptId;
        }

        public void setDeptId(String DeptId) {
            this.DeptId = DeptId;
        }

        public String getDeptName() {
            return DeptName;
        }

        public void setDeptName(String DeptName) {
            this.DeptName = DeptName;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }
    }
}
