/*
 * Describes one class and the list of student works attached to it as plain mutable data, reached
 * through getters and setters with no logic. The outer class implements
 * MissionMultiWorkContract.Model. Its nested StudentWorksBean holds one work's identity, author,
 * group, scores, counters, reviewer, advisor and attachment fields. Neither the outer class nor
 * the bean implements Serializable. Compared with the same-named fields of SubmitViewsBean in the
 * group model, the reviewer and attachment fields here are typed String and Advisors is a wildcard
 * list.
 */
package com.drarorel.eduteachsys.ui.home.model;

import com.drarorel.eduteachsys.ui.home.contract.MissionMultiWorkContract;

import java.util.List;

public class MissionMultiWorkModel implements MissionMultiWorkContract.Model {


    /**
     * ClassId, ClassName and ClassUserId are plain strings, null until set, and nothing here
     * checks that they belong together.
     */
    private String ClassId;


    private String ClassName;


    private String ClassUserId;


    /**
     * Held by reference and null until setStudentWorks is called, so callers that iterate it must
     * handle null.
     */
    private List<StudentWorksBean> StudentWorks;

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String ClassId) {
        // The parameter shares the field's name, so the this. prefix is what directs the
        // assignment to the field rather than back to the parameter.
        this.ClassId = ClassId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getClassUserId() {
        return ClassUserId;
    }

    public void setClassUserId(String ClassUserId) {
        this.ClassUserId = ClassUserId;
    }

    public List<StudentWorksBean> getStudentWorks() {
        return StudentWorks;
    }

    public void setStudentWorks(List<StudentWorksBean> StudentWorks) {
        this.StudentWorks = StudentWorks;
    }

    /**
     * Does not implement Serializable, so unlike the beans of the group model it cannot be written
     * with Java object serialization.
     */
    public static class StudentWorksBean {

        private String StudentWorkCode;


        private String StudentWorkName;


        private String UserId;


        private String UserName;


        private String CreateTime;


        private String WorkGroupId;


        private String WorkGroupName;


        /**
         * Score text and IntScore are independent. Setting Score to "90" leaves IntScore at 0
         * until setIntScore(90) is also called.
         */
        private String Score;

        private int IntScore;

        /**
         * Recommend, ReviewFlag, PraiseCount, ScanCount and WorkType are raw ints that default to
         * 0, with no range checks.
         */
        private int Recommend;

        private int ReviewFlag;

        private int PraiseCount;

        private int ScanCount;

        /**
         * Typed String here, so only text or null can be stored, whereas the matching fields in
         * the group model's SubmitViewsBean are Object.
         */
        private String ReviewsTeacherUserId;

        private String ReviewsTeacherName;

        private String AdvisorID;

        private String AdvisorName;

        /**
         * A single String rather than a list; whatever format it carries is not parsed here.
         */
        private String AttachmentList;

        private int WorkType;
        /**
         * List<?> lets a list of any element type be stored. Reads through it yield Object, and
         * nothing but null can be added through the wildcard.
         */
        private List<?> Advisors;

        public String getStudentWorkCode() {
            return StudentWorkCode;
        }

        public void setStudentWorkCode(String StudentWorkCode) {
            this.StudentWorkCode = StudentWorkCode;
        }

        public String getStudentWorkName() {
            return StudentWorkName;
        }

        public void setStudentWorkName(String StudentWorkName) {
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

        public String getScore() {
            return Score;
        }

        public void setScore(String Score) {
            this.Score = Score;
        }

        /**
         * Returns 0 when never set, the same as a real score of 0.
         */
        public int getIntScore() {
            return IntScore;
        }

        public void setIntScore(int IntScore) {
            this.IntScore = IntScore;
        }

        public int getRecommend() {
            return Recommend;
        }

        public void setRecommend(int Recommend) {
            this.Recommend = Recommend;
        }

        public int getReviewFlag() {
            return ReviewFlag;
        }

        public void setReviewFlag(int ReviewFlag) {
            this.ReviewFlag = ReviewFlag;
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

        public String getReviewsTeacherUserId() {
            return ReviewsTeacherUserId;
        }

        public void setReviewsTeacherUserId(String ReviewsTeacherUserId) {
            this.ReviewsTeacherUserId = ReviewsTeacherUserId;
        }

        public String getReviewsTeacherName() {
            return ReviewsTeacherName;
        }

        public void setReviewsTeacherName(String ReviewsTeacherName) {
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

        public String getAttachmentList() {
            return AttachmentList;
        }

        public void setAttachmentList(String AttachmentList) {
            this.AttachmentList = AttachmentList;
        }

        public int getWorkType() {
            return WorkType;
        }

        public void setWorkType(int WorkType) {
            this.WorkType = WorkType;
        }

        public List<?> getAdvisors() {
            return Advisors;
        }

        /**
         * Stores the passed list itself, so later changes to that list show through getAdvisors.
         */
        public void setAdvisors(List<?> Advisors) {
            this.Advisors = Advisors;
        }
    }
}
