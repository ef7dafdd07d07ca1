/*
 * Holds one student work record as plain fields with getters and setters: where it sits in a
 * course, its content, review data (score, text, audio link, reviewer), view and like counters,
 * and a list of member entries. Nothing is computed, and each accessor reads or writes one field.
 * Both the outer class and the nested member class implement Serializable, so a whole record,
 * members included, can go through Java serialization. The member class uses @SerializedName on
 * three fields, so their JSON keys stay StudentWorkCode, UserId and CreateTime while the Java
 * names end in X.
 */
package com.drarorel.eduteachsys.ui.classmanage.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field makes earlier serialized copies unreadable.
 */
public class CoStudentWork implements Serializable {

    /**
     * Under Gson's default naming, each field name is its JSON key. A key missing from the input
     * leaves a String field null and an int field 0.
     */
    private String MajorId;
    private int Recommend;
    private String Reviews;
    private String ReviewsWord;
    /**
     * Score is text, not a number, so arithmetic or sorting on it needs parsing first. It stays
     * null when no value was set.
     */
    private String Score;

    private String ReviewAudioLink;
    private int AudioLinkType;

    private String StudentWorkCode;
    private String StudentWorkName;
    private String UserId;
    private String CourseCode;
    private String CatalogCode;
    private String Content;
    private int Template;
    private int ReviewFlag;
    private String ReviewMark;
    private String CreateTime;
    private int StudentWorkType;
    private String UnitId;

    private String OrgName;
    /**
     * The list is stored and returned as is, with no copy, so changes made through the getter
     * reach this record. It is null until set, and the list object itself must be serializable for
     * the record to serialize.
     */
    private List<StudentWorkMemberBean> StudentWorkMember;

    public String getMajorId() {
        return MajorId;
    }

    public void setMajorId(String majorId) {
        MajorId = majorId;
    }

    public List<StudentWorkMemberBean> getStudentWorkMember() {
        return StudentWorkMember;
    }

    public void setStudentWorkMember(List<StudentWorkMemberBean> studentWorkMember) {
        StudentWorkMember = studentWorkMember;
    }

    public String getOrgName() {
        return OrgName;
    }

    public void setOrgName(String orgName) {
        OrgName = orgName;
    }

    public String getStudentWorkCode() {
        return StudentWorkCode;
    }

    public void setStudentWorkCode(String studentWorkCode) {
        StudentWorkCode = studentWorkCode;
    }

    public String getStudentWorkName() {
        return StudentWorkName;
    }

    public void setStudentWorkName(String studentWorkName) {
        StudentWorkName = studentWorkName;
    }

    public String getCourseCode() {
        return CourseCode;
    }

    public void setCourseCode(String courseCode) {
        CourseCode = courseCode;
    }

    public String getCatalogCode() {
        return CatalogCode;
    }

    public void setCatalogCode(String catalogCode) {
        CatalogCode = catalogCode;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getTemplate() {
        return Template;
    }

    public void setTemplate(int template) {
        Template = template;
    }

    public int getReviewFlag() {
        return ReviewFlag;
    }

    public void setReviewFlag(int reviewFlag) {
        ReviewFlag = reviewFlag;
    }

    public String getReviewMark() {
        return ReviewMark;
    }

    public void setReviewMark(String reviewMark) {
        ReviewMark = reviewMark;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getStudentWorkType() {
        return StudentWorkType;
    }

    public void setStudentWorkType(int studentWorkType) {
        StudentWorkType = studentWorkType;
    }

    public String getUnitId() {
        return UnitId;
    }

    public void setUnitId(String unitId) {
        UnitId = unitId;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public String getReviews() {
        return Reviews;
    }

    public void setReviews(String reviews) {
        Reviews = reviews;
    }

    public String getReviewsWord() {
        return ReviewsWord;
    }

    public void setReviewsWord(String reviewsWord) {
        ReviewsWord = reviewsWord;
    }

    public int getRecommend() {
        return Recommend;
    }

    public void setRecommend(int recommend) {
        Recommend = recommend;
    }

    public String getCover() {
        return Cover;
    }

    public void setCover(String cover) {
        Cover = cover;
    }

    public String getKeyWords() {
        return KeyWords;
    }

    public void setKeyWords(String keyWords) {
        KeyWords = keyWords;
    }

    public String getReviewsTeacherName() {
        return ReviewsTeacherName;
    }

    public void setReviewsTeacherName(String reviewsTeacherName) {
        ReviewsTeacherName = reviewsTeacherName;
    }

    public String getReviewsTeacherUserId() {
        return ReviewsTeacherUserId;
    }

    public void setReviewsTeacherUserId(String reviewsTeacherUserId) {
        ReviewsTeacherUserId = reviewsTeacherUserId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public int getPraiseCount() {
        return PraiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        PraiseCount = praiseCount;
    }

    public int getCollectCount() {
        return CollectCount;
    }

    public void setCollectCount(int collectCount) {
        CollectCount = collectCount;
    }

    public int getScanCount() {
        return ScanCount;
    }

    public void setScanCount(int scanCount) {
        ScanCount = scanCount;
    }

    public String getReviewAudioLink() {
        return ReviewAudioLink;
    }

    public void setReviewAudioLink(String reviewAudioLink) {
        ReviewAudioLink = reviewAudioLink;
    }

    public int getAudioLinkType() {
        return AudioLinkType;
    }

    public void setAudioLinkType(int audioLinkType) {
        AudioLinkType = audioLinkType;
    }

    /**
     * These fields are declared below the accessors that use them, which Java allows anywhere in a
     * class body.
     */
    private String Cover;
    private String KeyWords;
    private String ReviewsTeacherName;
    private String ReviewsTeacherUserId;
    /**
     * The counters are ints that start at 0. No method here increments them, so they change only
     * through their setters.
     */
    private int PraiseCount;
    private int CollectCount;
    private int ScanCount;

    /**
     * Implements Serializable on its own; without it, serializing a CoStudentWork with any entry
     * in StudentWorkMember would throw NotSerializableException. Being static, it can be built
     * without an outer instance.
     */
    public static class StudentWorkMemberBean implements Serializable{

        private String RealName;
        private String ClassId;
        private String ClassName;
        /**
         * SectionId and SectionName are typed Object, so Gson fills them with whatever JSON type
         * arrives: a String for text, a Double for a number such as 12, or null. Callers must
         * check the type before casting.
         */
        private Object SectionId;
        private Object SectionName;
        private String DepartmentId;
        private String DepartmentName;

        public String getStudentWorkCodeX() {
            return StudentWorkCodeX;
        }

        public void setStudentWorkCodeX(String studentWorkCodeX) {
            StudentWorkCodeX = studentWorkCodeX;
        }

        /**
         * The annotation binds this field to the JSON key StudentWorkCode. Renaming the Java field
         * leaves the key unchanged, but editing the annotation string changes which key is read
         * and written.
         */
        @SerializedName("StudentWorkCode")
        private String StudentWorkCodeX;

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public String getUserIdX() {
            return UserIdX;
        }

        public void setUserIdX(String userIdX) {
            UserIdX = userIdX;
        }

        private int Type;
        /**
         * Same binding for the UserId key: the field and its accessors use the X name, while input
         * and output use the plain key.
         */
        @SerializedName("UserId")
        private String UserIdX;

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String realName) {
            RealName = realName;
        }

        public String getClassId() {
            return ClassId;
        }

        public void setClassId(String classId) {
            ClassId = classId;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String className) {
            ClassName = className;
        }

        public Object getSectionId() {
            return SectionId;
        }

        public void setSectionId(Object sectionId) {
            SectionId = sectionId;
        }

        public Object getSectionName() {
            return SectionName;
        }

        public void setSectionName(Object sectionName) {
            SectionName = sectionName;
        }

        public String getDepartmentId() {
            return DepartmentId;
        }

        public void setDepartmentId(String departmentId) {
            DepartmentId = departmentId;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String departmentName) {
            DepartmentName = departmentName;
        }

        public String getCreateTimeX() {
            return CreateTimeX;
        }

        public void setCreateTimeX(String createTimeX) {
            CreateTimeX = createTimeX;
        }

        /**
         * The CreateTime key of a member entry lands here; the outer class's CreateTime field is
         * separate and unaffected.
         */
        @SerializedName("CreateTime")
        private String CreateTimeX;
    }
}
