/*
 * Data holder for one mission's review summary, filling the Model role of CheckMissionContract:
 * mission identity, course, flags, counts of students and works, the assigned students and the
 * teams. Every field is a private value with a plain getter and setter and no checks, so unset
 * ints read as 0, booleans as false and objects as null. The nested TeamsBean is a TeamModel whose
 * overridden accessors read and write fields declared in TeamsBean itself.
 */
package com.drarorel.eduteachsys.ui.home.model;

import com.drarorel.eduteachsys.ui.home.contract.CheckMissionContract;

import java.util.List;

public class CheckMissionModel implements CheckMissionContract.Model {

    private int PassedCount;//作业审核通过人数
    private int CommitStudentWorkCount;//提交数量
    private int MissionType;//任务类型

    /**
     * Reuses the AssignUsers record, so each entry carries student, class, assigner and mission
     * ids.
     */
    private List<AssignUsers> AssignStudents;//分配学生列表

    private int CommitStudentCount;//提交学生数量
    private String MissionId;
    private String MissionName;
    /**
     * Two user id fields coexist: UserID is a String, while UserId below is an untyped Object.
     */
    private String UserID;
    private String RealName;
    private String CourseCode;
    private String CourseName;
    private int Number;
    /**
     * WorkType is a single String, separate from the WorkTypes list of integers further down.
     */
    private String WorkType;
    private boolean IsSingleWork;
    /**
     * Its getter is isMultiWorks, while the other booleans use the isIs prefix, such as
     * isIsSingleWork.
     */
    private boolean IsMultiWorks;
    private boolean IsReviews;
    private boolean IsPrivate;
    private Object UserId;
    private int StudentCount;
    private int StudentWorkCount;
    private int CheckedStudentWorkCount;
    /**
     * Typed as Object, so a caller has to check or cast it before use.
     */
    private Object StudentWorkInfo;
    private int CompletedStudentCount;
    private boolean IsAssigned;
    private String PostTime;
    private String Description;
    private int ReviewFlag;
    private List<Integer> WorkTypes;


    /**
     * Declared as TeamModel, so it can hold TeamsBean instances as well as plain TeamModel ones.
     */
    private List<TeamModel> Teams;

    public int getPassedCount() {
        return PassedCount;
    }

    public void setPassedCount(int passedCount) {
        PassedCount = passedCount;
    }

    public int getCommitStudentWorkCount() {
        return CommitStudentWorkCount;
    }

    public void setCommitStudentWorkCount(int commitStudentWorkCount) {
        CommitStudentWorkCount = commitStudentWorkCount;
    }

    public boolean isMultiWorks() {
        return IsMultiWorks;
    }

    public void setMultiWorks(boolean multiWorks) {
        IsMultiWorks = multiWorks;
    }

    public int getMissionType() {
        return MissionType;
    }

    public void setMissionType(int missionType) {
        MissionType = missionType;
    }

    public List<AssignUsers> getAssignStudents() {
        return AssignStudents;
    }

    public void setAssignStudents(List<AssignUsers> assignStudents) {
        AssignStudents = assignStudents;
    }
    
    public int getCommitStudentCount() {
        return CommitStudentCount;
    }

    public void setCommitStudentCount(int commitStudentCount) {
        CommitStudentCount = commitStudentCount;
    }

    public String getMissionId() {
        return MissionId;
    }

    public void setMissionId(String missionId) {
        MissionId = missionId;
    }

    public String getMissionName() {
        return MissionName;
    }

    public void setMissionName(String missionName) {
        MissionName = missionName;
    }

    /**
     * getUserID returns the String field; getUserId further down returns the Object field, and the
     * two names differ only in case.
     */
    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }
    public String getCourseCode() {
        return CourseCode;
    }

    public void setCourseCode(String courseCode) {
        CourseCode = courseCode;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public String getWorkType() {
        return WorkType;
    }

    public void setWorkType(String workType) {
        WorkType = workType;
    }

    public boolean isIsSingleWork() {
        return IsSingleWork;
    }

    public void setIsSingleWork(boolean isSingleWork) {
        IsSingleWork = isSingleWork;
    }

    public boolean isIsReviews() {
        return IsReviews;
    }

    public void setIsReviews(boolean isReviews) {
        IsReviews = isReviews;
    }

    public boolean isIsPrivate() {
        return IsPrivate;
    }

    public void setIsPrivate(boolean isPrivate) {
        IsPrivate = isPrivate;
    }

    /**
     * Returns the Object-typed id, not the String returned by getUserID.
     */
    public Object getUserId() {
        return UserId;
    }

    public void setUserId(Object UserId) {
        this.UserId = UserId;
    }

    public String getPostTime() {
        return PostTime;
    }

    public void setPostTime(String PostTime) {
        this.PostTime = PostTime;
    }

    public int getStudentCount() {
        return StudentCount;
    }

    public void setStudentCount(int StudentCount) {
        this.StudentCount = StudentCount;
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

    public List<TeamModel> getTeams() {
        return Teams;
    }

    public void setTeams(List<TeamModel> Teams) {
        this.Teams = Teams;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getReviewFlag() {
        return ReviewFlag;
    }

    public void setReviewFlag(int reviewFlag) {
        ReviewFlag = reviewFlag;
    }

    public Object getStudentWorkInfo() {
        return StudentWorkInfo;
    }

    public void setStudentWorkInfo(Object StudentWorkInfo) {
        this.StudentWorkInfo = StudentWorkInfo;
    }

    public int getCompletedStudentCount() {
        return CompletedStudentCount;
    }

    public void setCompletedStudentCount(int CompletedStudentCount) {
        this.CompletedStudentCount = CompletedStudentCount;
    }

    public boolean isIsAssigned() {
        return IsAssigned;
    }

    public void setIsAssigned(boolean IsAssigned) {
        this.IsAssigned = IsAssigned;
    }

    /**
     * Integer codes, whereas AssignMissionRequest sends its work types as strings.
     */
    public List<Integer> getWorkTypes() {
        return WorkTypes;
    }

    public void setWorkTypes(List<Integer> workTypes) {
        WorkTypes = workTypes;
    }

    /**
     * Because each accessor below overrides a TeamModel method, calls made through a TeamModel
     * reference use the private fields declared here.
     */
    public static class TeamsBean extends TeamModel {

        private String TeamId;
        private String TeamName;
        /**
         * A String here, unlike the Object-typed UserId of the outer class.
         */
        private String UserId;
        private int StudentsCount;
        private int StudentWorkCount;
        private int CheckedStudentWorkCount;

        @Override
        public String getTeamName() {
            return TeamName;
        }

        @Override
        public void setTeamName(String TeamName) {
            this.TeamName = TeamName;
        }

        @Override
        public String getTeamId() {
            return TeamId;
        }

        @Override
        public void setTeamId(String TeamId) {
            this.TeamId = TeamId;
        }

        @Override
        public String getUserId() {
            return UserId;
        }

        @Override
        public void setUserId(String userId) {
            UserId = userId;
        }

        @Override
        public int getStudentsCount() {
            return StudentsCount;
        }

        @Override
        public void setStudentsCount(int StudentsCount) {
            this.StudentsCount = StudentsCount;
        }

        @Override
        public int getStudentWorkCount() {
            return StudentWorkCount;
        }

        @Override
        public void setStudentWorkCount(int StudentWorkCount) {
            this.StudentWorkCount = StudentWorkCount;
        }

        @Override
        public int getCheckedStudentWorkCount() {
            return CheckedStudentWorkCount;
        }

        @Override
        public void setCheckedStudentWorkCount(int CheckedStudentWorkCount) {
            this.CheckedStudentWorkCount = CheckedStudentWorkCount;
        }
    }
}
