/*
 * Holds one group's view of a mission as plain mutable data: team and course identity, group-wide
 * submission counters, the roster, per-student tallies and the individual submitted works. The
 * outer model implements MissionDetailGroupContract.Model. It is filled and read only through
 * getters and setters, which copy values in and out with no checks and no derived logic. Its three
 * nested bean types carry the list elements and each implements Serializable, while the outer
 * class does not. No method keeps the group counters consistent with the lists, so whoever fills
 * the model must keep them in step.
 */
package com.drarorel.eduteachsys.ui.home.model;

import com.drarorel.eduteachsys.ui.home.contract.MissionDetailGroupContract;

import java.io.Serializable;
import java.util.List;

public class MissionDetailGroupModel implements MissionDetailGroupContract.Model {

    /**
     * Typed as Object, so it accepts a value of any kind and a reader must check or cast it. It
     * stays null until setCourseUserId is called.
     */
    private Object CourseUserId;
    /**
     * Kept as text exactly as set; nothing here parses or validates the time.
     */
    private String CreateTime;

    /**
     * Null until set. The getter returns the stored list itself, so a change made through it is
     * seen by every holder of this model.
     */
    private List<SubmitStatViewsBean> SubmitStatViews;
    private String TeamName;
    private String TeamId;
    private String UserId;
    /**
     * Group-wide counters default to 0 when never set. None is computed from StudentList,
     * SubmitViews or SubmitStatViews, so each keeps whatever its last setter wrote.
     */
    private int StudentsCount;
    private int StudentWorkCount;
    private int PassedCount;
    private int UnPassedCount;
    private int CheckedStudentWorkCount;
    private int CommitStudentCount;
    /**
     * ToCheckCount, PassedCount and UnPassedCount also exist on each SubmitStatViewsBean, but
     * nothing here sums the per-student values into these. For example, two students with
     * PassedCount 1 each leave this model's PassedCount at 0 until setPassedCount(2) is called.
     */
    private int ToCheckCount;
    /**
     * The roster and works lists are stored by the reference passed in. Passing null leaves them
     * null, so a later getter returns null and callers that iterate must allow for it.
     */
    private List<StudentListBean> StudentList;
    private List<SubmitViewsBean> SubmitViews;
    private String CourseCode;
    private String CourseName;
    private String RealName;

    public int getToCheckCount() {
        return ToCheckCount;
    }

    public void setToCheckCount(int toCheckCount) {
        ToCheckCount = toCheckCount;
    }

    public int getPassedCount() {
        return PassedCount;
    }

    public void setPassedCount(int passedCount) {
        PassedCount = passedCount;
    }

    public int getUnPassedCount() {
        return UnPassedCount;
    }

    public void setUnPassedCount(int unPassedCount) {
        UnPassedCount = unPassedCount;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public Object getCourseUserId() {
        return CourseUserId;
    }

    public void setCourseUserId(Object courseUserId) {
        CourseUserId = courseUserId;
    }

    public List<SubmitStatViewsBean> getSubmitStatViews() {
        return SubmitStatViews;
    }

    public void setSubmitStatViews(List<SubmitStatViewsBean> submitStatViews) {
        SubmitStatViews = submitStatViews;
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

    public void setTeamId(String teamId) {
        TeamId = teamId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public int getStudentsCount() {
        return StudentsCount;
    }

    public void setStudentsCount(int studentsCount) {
        StudentsCount = studentsCount;
    }

    public int getStudentWorkCount() {
        return StudentWorkCount;
    }

    public void setStudentWorkCount(int studentWorkCount) {
        StudentWorkCount = studentWorkCount;
    }

    public int getCheckedStudentWorkCount() {
        return CheckedStudentWorkCount;
    }

    public void setCheckedStudentWorkCount(int checkedStudentWorkCount) {
        CheckedStudentWorkCount = checkedStudentWorkCount;
    }

    public int getCommitStudentCount() {
        return CommitStudentCount;
    }

    public void setCommitStudentCount(int commitStudentCount) {
        CommitStudentCount = commitStudentCount;
    }

    public List<StudentListBean> getStudentList() {
        return StudentList;
    }

    public void setStudentList(List<StudentListBean> studentList) {
        StudentList = studentList;
    }

    public List<SubmitViewsBean> getSubmitViews() {
        return SubmitViews;
    }

    public void setSubmitViews(List<SubmitViewsBean> submitViews) {
        SubmitViews = submitViews;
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

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    /**
     * Tallies for one student, matched by StudentId. The fields are independent, so CommitedCount
     * need not equal the sum of ToCheckCount, PassedCount and UnPassedCount.
     */
    public static class SubmitStatViewsBean implements Serializable {

        private String StudentName;
        private String StudentId;
        private int CommitedCount;
        private int ToCheckCount;
        private int PassedCount;
        private int UnPassedCount;

        public String getStudentName() {
            return StudentName;
        }

        public void setStudentName(String studentName) {
            StudentName = studentName;
        }

        public String getStudentId() {
            return StudentId;
        }

        public void setStudentId(String studentId) {
            StudentId = studentId;
        }

        public int getCommitedCount() {
            return CommitedCount;
        }

        public void setCommitedCount(int commitedCount) {
            CommitedCount = commitedCount;
        }

        public int getToCheckCount() {
            return ToCheckCount;
        }

        public void setToCheckCount(int toCheckCount) {
            ToCheckCount = toCheckCount;
        }

        public int getPassedCount() {
            return PassedCount;
        }

        public void setPassedCount(int passedCount) {
            PassedCount = passedCount;
        }

        public int getUnPassedCount() {
            return UnPassedCount;
        }

        public void setUnPassedCount(int unPassedCount) {
            UnPassedCount = unPassedCount;
        }
    }

    /**
     * A roster entry with only an id and a display name; the counts for the same StudentId live in
     * SubmitStatViewsBean.
     */
    public static class StudentListBean implements Serializable {

        private String StudentId;
        private String StudentName;

        public String getStudentId() {
            return StudentId;
        }

        public void setStudentId(String studentId) {
            StudentId = studentId;
        }

        public String getStudentName() {
            return StudentName;
        }

        public void setStudentName(String studentName) {
            StudentName = studentName;
        }
    }

    /**
     * Serializable, and holds AdvisorsBean, which is Serializable as well.
     */
    public static class SubmitViewsBean implements Serializable {

        /**
         * Recommend, IsSubmit, ReviewFlag and WorkType are raw ints with no range check, so any
         * value a setter receives is kept, and an unset one reads as 0.
         */
        private int Recommend;

        private String StudentId;

        private String StudentName;

        private String StudentWorkCode;

        private String StudentWorkName;

        private String UserId;

        private String UserName;

        private String CreateTime;

        private String WorkGroupId;

        private String WorkGroupName;
        private String Reviews;
        private int IsSubmit;

        private int ReviewFlag;

        /**
         * Score and IntScore are separate fields. setScore does not touch IntScore, so setting
         * Score to "85" leaves IntScore at 0 until setIntScore(85) is also called.
         */
        private String Score;
        private int IntScore;

        private int PraiseCount;

        private int ScanCount;

        /**
         * ReviewsTeacherUserId, ReviewsTeacherName and AttachmentList are typed Object, so they
         * accept any value and readers must cast.
         */
        private Object ReviewsTeacherUserId;

        private Object ReviewsTeacherName;

        /**
         * A single AdvisorID and AdvisorName pair sits beside the Advisors list. Neither setter
         * updates the other, so the pair and the list can disagree.
         */
        private String AdvisorID;

        private String AdvisorName;

        private Object AttachmentList;
        private int WorkType;

        /**
         * Null until set; setAdvisors stores the passed list by reference.
         */
        private List<AdvisorsBean> Advisors;

        public String getStudentWorkCode() {
            return StudentWorkCode;
        }

        public void setStudentWorkCode(String studentWorkCode) {
            StudentWorkCode = studentWorkCode;
        }

        public String getStudentName() {
            return StudentName;
        }

        public void setStudentName(String studentName) {
            StudentName = studentName;
        }

        public String getStudentId() {
            return StudentId;
        }

        public void setStudentId(String studentId) {
            StudentId = studentId;
        }

        public String getReviews() {
            return Reviews;
        }

        public void setReviews(String reviews) {
            Reviews = reviews;
        }

        /**
         * Reads 0 both when never set and when explicitly set to 0.
         */
        public int getIsSubmit() {
            return IsSubmit;
        }

        public void setIsSubmit(int isSubmit) {
            IsSubmit = isSubmit;
        }

        public int getReviewFlag() {
            return ReviewFlag;
        }

        public void setReviewFlag(int reviewFlag) {
            ReviewFlag = reviewFlag;
        }

        public String getScore() {
            return Score;
        }

        public void setScore(String score) {
            Score = score;
        }


        public String getStudentWorkName() {
            return StudentWorkName;
        }

        public void setStudentWorkName(String StudentWorkName) {
            // The parameter shares the field's name, so the this. prefix is what sends the value
            // to the field. Without it the parameter would be assigned to itself and the field
            // would stay unchanged.
            this.StudentWorkName = StudentWorkName;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getWorkGroupId() {
            return WorkGroupId;
        }

        public void setWorkGroupId(String WorkGroupId) {
            this.WorkGroupId = WorkGroupId;
        }

        public String getWorkGroupName() {
            return WorkGroupName;
        }

        public void setWorkGroupName(String WorkGroupName) {
            this.WorkGroupName = WorkGroupName;
        }

        /**
         * Returns 0 for a work whose integer score was never set, the same as a real score of 0,
         * so 0 alone does not tell the two apart.
         */
        public int getIntScore() {
            return IntScore;
        }

        public void setIntScore(int intScore) {
            IntScore = intScore;
        }

        public int getRecommend() {
            return Recommend;
        }

        public void setRecommend(int Recommend) {
            this.Recommend = Recommend;
        }

        public int getPraiseCount() {
            return PraiseCount;
        }

        public void setPraiseCount(int PraiseCount) {
            this.PraiseCount = PraiseCount;
        }

        public int getScanCount() {
            return ScanCount;
        }

        public void setScanCount(int ScanCount) {
            this.ScanCount = ScanCount;
        }

        public Object getReviewsTeacherUserId() {
            return ReviewsTeacherUserId;
        }

        public void setReviewsTeacherUserId(Object ReviewsTeacherUserId) {
            this.ReviewsTeacherUserId = ReviewsTeacherUserId;
        }

        public Object getReviewsTeacherName() {
            return ReviewsTeacherName;
        }

        public void setReviewsTeacherName(Object ReviewsTeacherName) {
            this.ReviewsTeacherName = ReviewsTeacherName;
        }

        public String getAdvisorID() {
            return AdvisorID;
        }

        public void setAdvisorID(String AdvisorID) {
            this.AdvisorID = AdvisorID;
        }

        public String getAdvisorName() {
            return AdvisorName;
        }

        public void setAdvisorName(String AdvisorName) {
            this.AdvisorName = AdvisorName;
        }

        public Object getAttachmentList() {
            return AttachmentList;
        }

        public void setAttachmentList(Object AttachmentList) {
            this.AttachmentList = AttachmentList;
        }

        public int getWorkType() {
            return WorkType;
        }

        public void setWorkType(int WorkType) {
            this.WorkType = WorkType;
        }

        public List<AdvisorsBean> getAdvisors() {
            return Advisors;
        }

        public void setAdvisors(List<AdvisorsBean> Advisors) {
            this.Advisors = Advisors;
        }

        /**
         * One advisor entry, a user id and a real name, with no checks on either value.
         */
        public static class AdvisorsBean implements Serializable {

            private String UserId;

            private String RealName;

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String RealName) {
                this.RealName = RealName;
            }
        }
    }
}
