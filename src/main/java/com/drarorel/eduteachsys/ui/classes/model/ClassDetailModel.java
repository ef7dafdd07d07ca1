/*
 * Holds the details of one course class as plain state: course identity and cover images,
 * department, semester and time range, the teacher's user fields, like state, and lists of nested
 * beans for members, schools, grades and subjects. Callers fill the object field by field through
 * setters and read it back through getters in any order. No field is computed from another, and
 * nothing keeps related fields in step. The only getter that can return something other than the
 * stored value is getUserDepartmentName, which turns null or empty into an empty string. The
 * nested static classes are separate value holders that never touch the outer object.
 */
package com.drarorel.eduteachsys.ui.classes.model;

import android.text.TextUtils;

import com.drarorel.eduteachsys.ui.classes.contract.ClassDetailContract;

import java.util.List;

/**
 * Implements ClassDetailContract.Model, so an instance can be passed wherever that contract's
 * model type is expected; everything below is state and accessors.
 */
public class ClassDetailModel implements ClassDetailContract.Model {
    /**
     * Stays null until setCourseClassId is called, and its getter returns that null unchanged, so
     * callers must check before using it as a key.
     */
    private String CourseClassId;
    private String SnapshotCover;
    /**
     * MembersBean has its own CourseCode field; nothing copies this value into the member entries
     * or checks that they match.
     */
    private String CourseCode;
    /**
     * As an int it defaults to 0 when never set, so an unset value cannot be told apart from an
     * explicit 0.
     */
    private int SnapshotPlatformId;
    private String CourseName;
    /**
     * Defaults to 0 and accepts any int, including negatives; no count is derived from the Members
     * list.
     */
    private int ElectCount;
    private String CourseClassifyName;
    /**
     * The only field whose getter replaces an empty value; every other String getter here can
     * return null.
     */
    private String UserDepartmentName;
    private String CourseVersion;
    private String CoverTeacherName;
    /**
     * CoverImgBig, CoverImgSmall, CoverUri and SnapshotCover are four independent strings with no
     * fallback between them: getCoverImgBig returns null even when CoverImgSmall is set.
     */
    private String CoverImgBig;
    private String CoverImgSmall;
    private String CourseIntroduction;
    private String CoverUri;
    /**
     * Public, so it can be written directly as well as through setWorkAutoPublish; both paths
     * change the same int, which defaults to 0.
     */
    public int WorkAutoPublish;
    private String DepartmentId;
    private String DepartmentName;
    private String SemesterId;
    private String SemesterName;
    /**
     * StartTime and EndTime are kept as unparsed strings; nothing checks their format or that the
     * start comes before the end, and comparing them orders them by text, not by time.
     */
    private String StartTime;
    private String EndTime;
    /**
     * UserId and RealName here belong to the class record itself; MembersBean and MemberNamesBean
     * carry their own UserId fields, which are not linked to this one.
     */
    private String UserId;
    private String RealName;
    private String TitleName;
    private String Position;
    /**
     * Declared with a wildcard, so the setter accepts a list of any element type and the getter
     * hands elements back only as Object; callers must cast each element themselves.
     */
    private List<?> ClassNames;
    private List<SubjectNamesBean> SubjectNames;
    /**
     * SubjectList is a single string kept separately from the SubjectNames list; setting either
     * leaves the other unchanged.
     */
    private String SubjectList;
    /**
     * ThumbUpCount and isThumbUp are independent: flipping the flag does not change the count, so
     * code that likes or unlikes must update both, e.g. setThumbUp(true) together with
     * setThumbUpCount(count + 1).
     */
    private int ThumbUpCount;
    /**
     * Shared by two getter and setter pairs, isThumbUp/setThumbUp and isIsThumbUp/setIsThumbUp;
     * all four read or write this one field.
     */
    private boolean isThumbUp;
    private int CourseType;
    private List<MembersBean> Members;
    private List<SchoolNamesBean> SchoolNames;
    private List<GradeNamesBean> GradeNames;
    private List<MemberNamesBean> MemberNames;
    /**
     * GradeName, GradeId and SubjectName are single values held apart from the GradeNames and
     * SubjectNames lists; nothing picks one entry from those lists to fill them.
     */
    private String GradeName;
    private String GradeId;
    private String SubjectName;

    public String getSnapshotCover() {
        return SnapshotCover;
    }

    public void setSnapshotCover(String snapshotCover) {
        SnapshotCover = snapshotCover;
    }

    public int getSnapshotPlatformId() {
        return SnapshotPlatformId;
    }

    public void setSnapshotPlatformId(int snapshotPlatformId) {
        SnapshotPlatformId = snapshotPlatformId;
    }

    public int getElectCount() {
        return ElectCount;
    }

    public void setElectCount(int electCount) {
        ElectCount = electCount;
    }

    public int getWorkAutoPublish() {
        return WorkAutoPublish;
    }

    public void setWorkAutoPublish(int workAutoPublish) {
        WorkAutoPublish = workAutoPublish;
    }

    public String getTitleName() {
        return TitleName;
    }

    public void setTitleName(String titleName) {
        TitleName = titleName;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public String getCoverTeacherName() {
        return CoverTeacherName;
    }

    public void setCoverTeacherName(String coverTeacherName) {
        CoverTeacherName = coverTeacherName;
    }

    /**
     * 是否点赞
     */
    public boolean isThumbUp() {
        // Returns the same field as isIsThumbUp, so both names always agree; the value is false
        // until one of the two setters is called.
        return isThumbUp;
    }

    public void setThumbUp(boolean thumbUp) {
        isThumbUp = thumbUp;
    }

    public String getUserDepartmentName() {
        // TextUtils.isEmpty is true for both null and zero-length strings, so either comes back as
        // "" and never as null; a string of only spaces, such as "  " with length 2, is not empty
        // and is returned unchanged.
        if (TextUtils.isEmpty(UserDepartmentName)) {
            return "";
        }
        return UserDepartmentName;
    }

    public void setUserDepartmentName(String userDepartmentName) {
        // Stores the argument as given, including null; the replacement with "" happens only in
        // the getter.
        UserDepartmentName = userDepartmentName;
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

    public String getCourseClassId() {
        return CourseClassId;
    }

    public void setCourseClassId(String courseClassId) {
        CourseClassId = courseClassId;
    }

    public String getCourseClassifyName() {
        return CourseClassifyName;
    }

    public void setCourseClassifyName(String courseClassifyName) {
        CourseClassifyName = courseClassifyName;
    }

    public String getCourseVersion() {
        return CourseVersion;
    }

    public void setCourseVersion(String courseVersion) {
        CourseVersion = courseVersion;
    }

    public String getCoverImgBig() {
        return CoverImgBig;
    }

    public void setCoverImgBig(String coverImgBig) {
        CoverImgBig = coverImgBig;
    }

    public String getCoverImgSmall() {
        return CoverImgSmall;
    }

    public void setCoverImgSmall(String coverImgSmall) {
        CoverImgSmall = coverImgSmall;
    }

    public String getCourseIntroduction() {
        return CourseIntroduction;
    }

    public void setCourseIntroduction(String courseIntroduction) {
        CourseIntroduction = courseIntroduction;
    }

    public String getCoverUri() {
        return CoverUri;
    }

    public void setCoverUri(String coverUri) {
        CoverUri = coverUri;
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

    public String getSemesterId() {
        return SemesterId;
    }

    public void setSemesterId(String semesterId) {
        SemesterId = semesterId;
    }

    public String getSemesterName() {
        return SemesterName;
    }

    public void setSemesterName(String semesterName) {
        SemesterName = semesterName;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    /**
     * Second getter for the same like flag as isThumbUp.
     */
    public boolean isIsThumbUp() {
        return isThumbUp;
    }

    /**
     * Writes the same field as setThumbUp; calling either one changes what both getters return.
     */
    public void setIsThumbUp(boolean thumbUp) {
        isThumbUp = thumbUp;
    }

    public int getThumbUpCount() {
        return ThumbUpCount;
    }

    /**
     * No bound is applied, so any int is stored and a decrement below zero is not caught here.
     */
    public void setThumbUpCount(int thumbUpCount) {
        ThumbUpCount = thumbUpCount;
    }

    public String getSubjectList() {
        return SubjectList;
    }

    public void setSubjectList(String subjectList) {
        SubjectList = subjectList;
    }

    public List<MembersBean> getMembers() {
        // Returns the stored list reference itself, so items a caller adds or removes through it
        // show up in this model and in later calls; returns null if no list was ever set.
        return Members;
    }

    public void setMembers(List<MembersBean> members) {
        // Keeps the caller's list rather than a copy, so later changes the caller makes to that
        // list are seen through getMembers.
        Members = members;
    }

    public List<SchoolNamesBean> getSchoolNames() {
        return SchoolNames;
    }

    public void setSchoolNames(List<SchoolNamesBean> schoolNames) {
        SchoolNames = schoolNames;
    }

    public List<GradeNamesBean> getGradeNames() {
        return GradeNames;
    }

    public void setGradeNames(List<GradeNamesBean> gradeNames) {
        GradeNames = gradeNames;
    }

    public List<MemberNamesBean> getMemberNames() {
        return MemberNames;
    }

    public void setMemberNames(List<MemberNamesBean> memberNames) {
        MemberNames = memberNames;
    }

    public List<?> getClassNames() {
        return ClassNames;
    }

    public void setClassNames(List<?> classNames) {
        // Any List type fits the wildcard parameter; the element type given here is lost when the
        // list is read back.
        ClassNames = classNames;
    }

    public List<SubjectNamesBean> getSubjectNames() {
        return SubjectNames;
    }

    public void setSubjectNames(List<SubjectNamesBean> subjectNames) {
        SubjectNames = subjectNames;
    }

    public int getCourseType() {
        return CourseType;
    }

    public void setCourseType(int courseType) {
        // Accepts any int; the value is stored as a plain number and nothing here checks it
        // against a fixed set.
        CourseType = courseType;
    }

    public String getGradeName() {
        return GradeName;
    }

    public void setGradeName(String gradeName) {
        GradeName = gradeName;
    }

    public String getGradeId() {
        return GradeId;
    }

    public void setGradeId(String gradeId) {
        GradeId = gradeId;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    /**
     * One entry of the Members list: a user id, user name, logo, course code and post time, all
     * held as strings with no conversion or validation.
     */
    public static class MembersBean {

        private String CourseCode;
        private String UserId;
        /**
         * Kept as raw text; no date parsing happens here, so the format is whatever the setter was
         * given.
         */
        private String PostTime;
        private String Logo;
        private String UserName;

        public String getCourseCode() {
            return CourseCode;
        }

        public void setCourseCode(String courseCode) {
            CourseCode = courseCode;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getPostTime() {
            return PostTime;
        }

        public void setPostTime(String postTime) {
            PostTime = postTime;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String logo) {
            Logo = logo;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }
    }

    /**
     * A plain id and name pair; GradeNamesBean and SubjectNamesBean have the same shape but are
     * separate types, so a list of one cannot be assigned to a field typed with another.
     */
    public static class SchoolNamesBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            // The parameter has the same name as the field, so the this qualifier is needed;
            // without it the assignment would only write the parameter to itself and the field
            // would stay null.
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * The element type of GradeNames, an id and name pair independent of the outer GradeId and
     * GradeName fields.
     */
    public static class GradeNamesBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One entry of the MemberNames list: a wide flat record of account, contact and per-course
     * result fields, each with a plain getter and setter and none derived from another.
     */
    public static class MemberNamesBean {

        /**
         * UserID here and UserId further down are two different fields with different accessors,
         * getUserID and getUserId; setting one leaves the other null.
         */
        private String UserID;
        private String UserName;
        private String Token;
        private String ExpireDate;
        private String UnitID;
        private String UnitName;
        private String Department;
        private String DepartmentId;
        private String Position;
        private String LargeImageUrl;
        private String DisplayName;
        /**
         * An int defaulting to 0, separate from the string user id fields above.
         */
        private int Id;
        /**
         * Enabled and IsAdmin are booleans that read false until set.
         */
        private boolean Enabled;
        private String Tel;
        private String Mobile;
        private String Email;
        private String QQ;
        private String WeChat;
        private String IdType;
        private String IdNo;
        private String UserId;
        /**
         * Logo, ImgLogo and LargeImageUrl are three separate image strings; none of them falls
         * back to another when null.
         */
        private String Logo;
        private String NickName;
        private String Title;
        private String RealName;
        private String CreateTime;
        private String LastLoginTime;
        private String Password;
        private boolean IsAdmin;
        private String Extended;
        /**
         * An int that defaults to 0; the setter accepts any int without checking its range.
         */
        private int Activation;
        private String FromId;
        private String FromCode;
        /**
         * Held as a String rather than a boolean, so getIsMy returns the raw text and callers must
         * compare it themselves.
         */
        private String IsMy;
        /**
         * ZhengQuelv is kept as text, while DeFen below is an int that defaults to 0.
         */
        private String ZhengQuelv;
        private int DeFen;
        private String XueKe;
        private String ClassName;
        private String GradeName;
        /**
         * StudentWorkCount and AverageScore are stored as given; neither is computed from the
         * other or from any list.
         */
        private int StudentWorkCount;
        private String AverageScore;
        private String SelectCourseTime;
        private String ReviewsWord;
        private String ManageUrl;
        private String IndustryCode;
        private String ImgLogo;

        public String getToken() {
            return Token;
        }

        public void setToken(String token) {
            Token = token;
        }

        public String getUnitID() {
            return UnitID;
        }

        public void setUnitID(String unitID) {
            UnitID = unitID;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public String getLargeImageUrl() {
            return LargeImageUrl;
        }

        public void setLargeImageUrl(String largeImageUrl) {
            LargeImageUrl = largeImageUrl;
        }

        public String getUnitName() {
            return UnitName;
        }

        public void setUnitName(String unitName) {
            UnitName = unitName;
        }

        public String getDepartment() {
            return Department;
        }

        public void setDepartment(String department) {
            Department = department;
        }

        public String getDepartmentId() {
            return DepartmentId;
        }

        public void setDepartmentId(String departmentId) {
            DepartmentId = departmentId;
        }

        public int getActivation() {
            return Activation;
        }

        public void setActivation(int activation) {
            Activation = activation;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public boolean isEnabled() {
            return Enabled;
        }

        public void setEnabled(boolean enabled) {
            Enabled = enabled;
        }

        public String getExpireDate() {
            return ExpireDate;
        }

        public void setExpireDate(String expireDate) {
            ExpireDate = expireDate;
        }

        public String getExtended() {
            return Extended;
        }

        public void setExtended(String extended) {
            Extended = extended;
        }

        public String getFromCode() {
            return FromCode;
        }

        public void setFromCode(String fromCode) {
            FromCode = fromCode;
        }

        public String getFromId() {
            return FromId;
        }

        public void setFromId(String fromId) {
            FromId = fromId;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getIdNo() {
            return IdNo;
        }

        public void setIdNo(String idNo) {
            IdNo = idNo;
        }

        public String getIdType() {
            return IdType;
        }

        public void setIdType(String idType) {
            IdType = idType;
        }

        /**
         * Getter for IsAdmin, named with the field's Is prefix kept after the is accessor prefix.
         */
        public boolean isIsAdmin() {
            return IsAdmin;
        }

        public void setIsAdmin(boolean isAdmin) {
            IsAdmin = isAdmin;
        }

        public String getLastLoginTime() {
            return LastLoginTime;
        }

        public void setLastLoginTime(String lastLoginTime) {
            LastLoginTime = lastLoginTime;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String logo) {
            Logo = logo;
        }

        public String getImgLogo() {
            return ImgLogo;
        }

        /**
         * The parameter shadows the ImgLogo field, so the this qualifier is what makes the
         * assignment reach the field.
         */
        public void setImgLogo(String ImgLogo) {
            this.ImgLogo = ImgLogo;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String password) {
            Password = password;
        }

        public String getPosition() {
            return Position;
        }

        public void setPosition(String position) {
            Position = position;
        }

        public String getQQ() {
            return QQ;
        }

        /**
         * The parameter shadows the QQ field, so the this qualifier is needed for the value to be
         * stored.
         */
        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String realName) {
            RealName = realName;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String tel) {
            Tel = tel;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getWeChat() {
            return WeChat;
        }

        public void setWeChat(String weChat) {
            WeChat = weChat;
        }

        public String getDisplayName() {
            return DisplayName;
        }

        public void setDisplayName(String displayName) {
            DisplayName = displayName;
        }

        public String getIsMy() {
            return IsMy;
        }

        public void setIsMy(String isMy) {
            IsMy = isMy;
        }

        public String getZhengQuelv() {
            return ZhengQuelv;
        }

        public void setZhengQuelv(String zhengQuelv) {
            ZhengQuelv = zhengQuelv;
        }

        public int getDeFen() {
            return DeFen;
        }

        public void setDeFen(int deFen) {
            DeFen = deFen;
        }

        public String getXueKe() {
            return XueKe;
        }

        public void setXueKe(String xueKe) {
            XueKe = xueKe;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String className) {
            ClassName = className;
        }

        public String getGradeName() {
            return GradeName;
        }

        public void setGradeName(String gradeName) {
            GradeName = gradeName;
        }

        public int getStudentWorkCount() {
            return StudentWorkCount;
        }

        public void setStudentWorkCount(int studentWorkCount) {
            StudentWorkCount = studentWorkCount;
        }

        public String getAverageScore() {
            return AverageScore;
        }

        public void setAverageScore(String averageScore) {
            AverageScore = averageScore;
        }

        public String getSelectCourseTime() {
            return SelectCourseTime;
        }

        public void setSelectCourseTime(String selectCourseTime) {
            SelectCourseTime = selectCourseTime;
        }

        public String getReviewsWord() {
            return ReviewsWord;
        }

        public void setReviewsWord(String reviewsWord) {
            ReviewsWord = reviewsWord;
        }

        public String getManageUrl() {
            return ManageUrl;
        }

        public void setManageUrl(String manageUrl) {
            ManageUrl = manageUrl;
        }

        public String getIndustryCode() {
            return IndustryCode;
        }

        public void setIndustryCode(String industryCode) {
            IndustryCode = industryCode;
        }
    }

    /**
     * The element type of SubjectNames, an id and name pair; it is not kept in step with the outer
     * SubjectList or SubjectName fields.
     */
    public static class SubjectNamesBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
