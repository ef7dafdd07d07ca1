/*
 * Holds a batch of course records: a total count plus a list of BooksBean entries, each a flat
 * serializable set of course fields with getters and setters. No method computes anything; every
 * accessor stores or returns its field unchanged, so the meaning of each number and flag comes
 * from whoever fills it. The outer object and each entry implement Serializable, so the whole
 * batch can go through Java serialization as long as the values put into the Object-typed fields
 * are serializable too. Each entry also carries an isCheck flag beside its course data that
 * callers can toggle without touching anything else.
 */
package com.drarorel.eduteachsys.ui.home.model;

import java.io.Serializable;
import java.util.List;

public class CourseModel implements Serializable{

    /**
     * Stored apart from books and never derived from it, so it can differ from books.size(); for
     * example total 40 with a list of 10 entries is a valid state here.
     */
    private int total;
    /**
     * Null until setBooks is called; getBooks then hands back that same list reference, so changes
     * a caller makes to it are visible through this object.
     */
    private List<BooksBean> books;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<BooksBean> getBooks() {
        return books;
    }

    /**
     * Keeps the given list reference without copying it; passing null clears the entries while
     * total keeps its value.
     */
    public void setBooks(List<BooksBean> books) {
        this.books = books;
    }

    /**
     * Static nested class, so an entry holds no reference to an enclosing CourseModel and can be
     * created or serialized on its own.
     */
    public static class BooksBean implements Serializable{

        /**
         * A local selection flag kept beside the course data; nothing else in the entry reads or
         * changes it, and it starts false.
         */
        private boolean isCheck;

        /**
         * CourseCode and CourseName are the only fields the two-argument constructor fills.
         */
        private String CourseCode;
        private String CourseName;
        /**
         * Plain ints with no range check, so any value a setter receives is stored and returned
         * unchanged.
         */
        private int CourseType;
        private int ClassType;
        private String CourseClassId;
        private String CourseVersion;
        private String UserId;
        private String DepartmentId;
        private String ClassifyId;
        private String CoverImgBig;
        private String CoverImgSmall;
        private String UnitId;
        private String SemesterName;
        private String SemesterId;
        /**
         * Declared as Object, so any value type fits; readers must cast, and a non-serializable
         * value here would make serializing the entry throw NotSerializableException.
         */
        private Object GradeId;
        private Object GradeName;
        private String CourseClassifyId;
        private String CourseClassifyName;
        private int Period;
        private int CourseSource;
        /**
         * Kept as text while Period is an int, so comparing or adding scores needs the caller to
         * parse this string first.
         */
        private String CourseScore;
        private int ElectCount;
        private int NetElectCount;
        private int TeachingForm;
        /**
         * Start and end times are raw strings with no parsing or ordering check, so an EndTime
         * earlier than StartTime is accepted as is.
         */
        private String StartTime;
        private String EndTime;
        private String ElectTarget;
        private String Accomplishment;
        private String Requirement;
        private String OtherContractors;
        private String SupportUnit;
        /**
         * An int rather than a boolean like IsThumb or CanSelect below, so values other than 0 and
         * 1 can be stored and read back.
         */
        private int IsPublished;
        private String PostTime;
        private String CoverTeacherName;
        private String CoverCourseName;
        private String Cover;
        private int SnapshotPlatformId;
        private String SnapshotCover;
        private String CoverUri;
        private int IsSelfDefinedCover;
        private String Preface;
        private String PrefaceTitle;
        private String Reason;
        private String CheckApplyTime;
        private int Template;
        private String SubTitle;
        /**
         * The three Css fields are plain strings stored next to the text they belong to; nothing
         * here links a style string to its SubTitle, CoverCourseName or CoverTeacherName value.
         */
        private String SubtitleCss;
        private String CoverCourseNameCss;
        private String CoverTeacherNameCss;
        private int Plate;
        private int Graphics;
        /**
         * Counters are ints with no lower bound, so a negative value set here is returned
         * unchanged.
         */
        private int ScanCount;
        private int PraiseCount;
        private int CollectCount;
        private String RealName;
        private Object Position;
        private String DepartmentName;
        private Object UserDepartmentName;
        private Object UserBriefIntroduction;
        private Object Logo;
        /**
         * Despite list-like names these are typed Object, so a getter returns whatever was set and
         * a caller must check the runtime type before treating it as a collection.
         */
        private Object OpenCourseDepartmentList;
        private Object MemberList;
        private Object DirectorList;
        private Object CourseDirector;
        private Object GradeOrClassList;
        /**
         * These two fields start lower-case unlike the rest, yet their accessors still read
         * getSubjectList and getMajorList.
         */
        private Object subjectList;
        private Object majorList;
        private Object CourseCategoryName;
        private int CourseCategory;
        private int StudyState;
        private String CourseIntroduction;
        private int PublishCataLogNum;
        /**
         * Boolean fields default to false when the entry is built with either constructor and no
         * setter runs.
         */
        private boolean IsThumb;
        private boolean CanSelect;
        private boolean IsOpenStudentWorks;
        private Object BaseCourseCode;
        private Object Stage;
        private Object SubjectName;
        private boolean IsDirector;
        /**
         * Kept as ints like IsPublished, not booleans, so any int value passes through.
         */
        private int WorkAutoPublish;
        private int IsAutoCheckStudentWork;

        /**
         * Accessors are named isCheck and setCheck, so bean naming exposes this flag as the
         * property check.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * Declared explicitly because adding the two-argument constructor removes Java's implicit
         * no-argument one; every field keeps its default here.
         */
        public BooksBean(){}

        /**
         * Fills only CourseCode and CourseName; for example after new BooksBean(code, name),
         * getPeriod() returns 0, getCover() returns null and isCheck() returns false.
         */
        public BooksBean(String courseCode, String courseName) {
            CourseCode = courseCode;
            CourseName = courseName;
        }

        public String getCourseCode() {
            return CourseCode;
        }

        /**
         * The parameter shares the field's name, so the this. prefix is what makes the assignment
         * reach the field; without it the parameter would just be assigned to itself.
         */
        public void setCourseCode(String CourseCode) {
            this.CourseCode = CourseCode;
        }

        public String getCourseName() {
            return CourseName;
        }

        public void setCourseName(String CourseName) {
            this.CourseName = CourseName;
        }

        public int getCourseType() {
            return CourseType;
        }

        public void setCourseType(int CourseType) {
            this.CourseType = CourseType;
        }

        public int getClassType() {
            return ClassType;
        }

        public void setClassType(int ClassType) {
            this.ClassType = ClassType;
        }

        public String getCourseClassId() {
            return CourseClassId;
        }

        public void setCourseClassId(String CourseClassId) {
            this.CourseClassId = CourseClassId;
        }

        public String getCourseVersion() {
            return CourseVersion;
        }

        public void setCourseVersion(String CourseVersion) {
            this.CourseVersion = CourseVersion;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getDepartmentId() {
            return DepartmentId;
        }

        public void setDepartmentId(String DepartmentId) {
            this.DepartmentId = DepartmentId;
        }

        public String getClassifyId() {
            return ClassifyId;
        }

        public void setClassifyId(String ClassifyId) {
            this.ClassifyId = ClassifyId;
        }

        public String getCoverImgBig() {
            return CoverImgBig;
        }

        public void setCoverImgBig(String CoverImgBig) {
            this.CoverImgBig = CoverImgBig;
        }

        public String getCoverImgSmall() {
            return CoverImgSmall;
        }

        public void setCoverImgSmall(String CoverImgSmall) {
            this.CoverImgSmall = CoverImgSmall;
        }

        public String getUnitId() {
            return UnitId;
        }

        public void setUnitId(String UnitId) {
            this.UnitId = UnitId;
        }

        public String getSemesterName() {
            return SemesterName;
        }

        public void setSemesterName(String SemesterName) {
            this.SemesterName = SemesterName;
        }

        public String getSemesterId() {
            return SemesterId;
        }

        public void setSemesterId(String SemesterId) {
            this.SemesterId = SemesterId;
        }

        /**
         * Returns the Object exactly as stored, so the caller decides how to cast it, and gets
         * null before any setGradeId call.
         */
        public Object getGradeId() {
            return GradeId;
        }

        public void setGradeId(Object GradeId) {
            this.GradeId = GradeId;
        }

        public Object getGradeName() {
            return GradeName;
        }

        public void setGradeName(Object GradeName) {
            this.GradeName = GradeName;
        }

        public String getCourseClassifyId() {
            return CourseClassifyId;
        }

        public void setCourseClassifyId(String CourseClassifyId) {
            this.CourseClassifyId = CourseClassifyId;
        }

        public String getCourseClassifyName() {
            return CourseClassifyName;
        }

        public void setCourseClassifyName(String CourseClassifyName) {
            this.CourseClassifyName = CourseClassifyName;
        }

        public int getPeriod() {
            return Period;
        }

        public void setPeriod(int Period) {
            this.Period = Period;
        }

        public int getCourseSource() {
            return CourseSource;
        }

        public void setCourseSource(int CourseSource) {
            this.CourseSource = CourseSource;
        }

        public String getCourseScore() {
            return CourseScore;
        }

        public void setCourseScore(String CourseScore) {
            this.CourseScore = CourseScore;
        }

        public int getElectCount() {
            return ElectCount;
        }

        public void setElectCount(int ElectCount) {
            this.ElectCount = ElectCount;
        }

        public int getNetElectCount() {
            return NetElectCount;
        }

        public void setNetElectCount(int NetElectCount) {
            this.NetElectCount = NetElectCount;
        }

        public int getTeachingForm() {
            return TeachingForm;
        }

        public void setTeachingForm(int TeachingForm) {
            this.TeachingForm = TeachingForm;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getElectTarget() {
            return ElectTarget;
        }

        public void setElectTarget(String ElectTarget) {
            this.ElectTarget = ElectTarget;
        }

        public String getAccomplishment() {
            return Accomplishment;
        }

        public void setAccomplishment(String Accomplishment) {
            this.Accomplishment = Accomplishment;
        }

        public String getRequirement() {
            return Requirement;
        }

        public void setRequirement(String Requirement) {
            this.Requirement = Requirement;
        }

        public String getOtherContractors() {
            return OtherContractors;
        }

        public void setOtherContractors(String OtherContractors) {
            this.OtherContractors = OtherContractors;
        }

        public String getSupportUnit() {
            return SupportUnit;
        }

        public void setSupportUnit(String SupportUnit) {
            this.SupportUnit = SupportUnit;
        }

        /**
         * Returns the raw int, so a caller testing for published status must pick which values
         * count as true.
         */
        public int getIsPublished() {
            return IsPublished;
        }

        public void setIsPublished(int IsPublished) {
            this.IsPublished = IsPublished;
        }

        public String getPostTime() {
            return PostTime;
        }

        public void setPostTime(String PostTime) {
            this.PostTime = PostTime;
        }

        public String getCoverTeacherName() {
            return CoverTeacherName;
        }

        public void setCoverTeacherName(String CoverTeacherName) {
            this.CoverTeacherName = CoverTeacherName;
        }

        public String getCoverCourseName() {
            return CoverCourseName;
        }

        public void setCoverCourseName(String CoverCourseName) {
            this.CoverCourseName = CoverCourseName;
        }

        public String getCover() {
            return Cover;
        }

        public void setCover(String Cover) {
            this.Cover = Cover;
        }

        public int getSnapshotPlatformId() {
            return SnapshotPlatformId;
        }

        public void setSnapshotPlatformId(int SnapshotPlatformId) {
            this.SnapshotPlatformId = SnapshotPlatformId;
        }

        public String getSnapshotCover() {
            return SnapshotCover;
        }

        public void setSnapshotCover(String SnapshotCover) {
            this.SnapshotCover = SnapshotCover;
        }

        public String getCoverUri() {
            return CoverUri;
        }

        public void setCoverUri(String CoverUri) {
            this.CoverUri = CoverUri;
        }

        public int getIsSelfDefinedCover() {
            return IsSelfDefinedCover;
        }

        public void setIsSelfDefinedCover(int IsSelfDefinedCover) {
            this.IsSelfDefinedCover = IsSelfDefinedCover;
        }

        public String getPreface() {
            return Preface;
        }

        public void setPreface(String Preface) {
            this.Preface = Preface;
        }

        public String getPrefaceTitle() {
            return PrefaceTitle;
        }

        public void setPrefaceTitle(String PrefaceTitle) {
            this.PrefaceTitle = PrefaceTitle;
        }

        public String getReason() {
            return Reason;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }

        public String getCheckApplyTime() {
            return CheckApplyTime;
        }

        public void setCheckApplyTime(String CheckApplyTime) {
            this.CheckApplyTime = CheckApplyTime;
        }

        public int getTemplate() {
            return Template;
        }

        public void setTemplate(int Template) {
            this.Template = Template;
        }

        public String getSubTitle() {
            return SubTitle;
        }

        public void setSubTitle(String SubTitle) {
            this.SubTitle = SubTitle;
        }

        public String getSubtitleCss() {
            return SubtitleCss;
        }

        public void setSubtitleCss(String SubtitleCss) {
            this.SubtitleCss = SubtitleCss;
        }

        public String getCoverCourseNameCss() {
            return CoverCourseNameCss;
        }

        public void setCoverCourseNameCss(String CoverCourseNameCss) {
            this.CoverCourseNameCss = CoverCourseNameCss;
        }

        public String getCoverTeacherNameCss() {
            return CoverTeacherNameCss;
        }

        public void setCoverTeacherNameCss(String CoverTeacherNameCss) {
            this.CoverTeacherNameCss = CoverTeacherNameCss;
        }

        public int getPlate() {
            return Plate;
        }

        public void setPlate(int Plate) {
            this.Plate = Plate;
        }

        public int getGraphics() {
            return Graphics;
        }

        public void setGraphics(int Graphics) {
            this.Graphics = Graphics;
        }

        public int getScanCount() {
            return ScanCount;
        }

        public void setScanCount(int ScanCount) {
            this.ScanCount = ScanCount;
        }

        public int getPraiseCount() {
            return PraiseCount;
        }

        public void setPraiseCount(int PraiseCount) {
            this.PraiseCount = PraiseCount;
        }

        public int getCollectCount() {
            return CollectCount;
        }

        public void setCollectCount(int CollectCount) {
            this.CollectCount = CollectCount;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public Object getPosition() {
            return Position;
        }

        public void setPosition(Object Position) {
            this.Position = Position;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String DepartmentName) {
            this.DepartmentName = DepartmentName;
        }

        public Object getUserDepartmentName() {
            return UserDepartmentName;
        }

        public void setUserDepartmentName(Object UserDepartmentName) {
            this.UserDepartmentName = UserDepartmentName;
        }

        public Object getUserBriefIntroduction() {
            return UserBriefIntroduction;
        }

        public void setUserBriefIntroduction(Object UserBriefIntroduction) {
            this.UserBriefIntroduction = UserBriefIntroduction;
        }

        public Object getLogo() {
            return Logo;
        }

        public void setLogo(Object Logo) {
            this.Logo = Logo;
        }

        public Object getOpenCourseDepartmentList() {
            return OpenCourseDepartmentList;
        }

        public void setOpenCourseDepartmentList(Object OpenCourseDepartmentList) {
            this.OpenCourseDepartmentList = OpenCourseDepartmentList;
        }

        public Object getMemberList() {
            return MemberList;
        }

        public void setMemberList(Object MemberList) {
            this.MemberList = MemberList;
        }

        public Object getDirectorList() {
            return DirectorList;
        }

        public void setDirectorList(Object DirectorList) {
            this.DirectorList = DirectorList;
        }

        public Object getCourseDirector() {
            return CourseDirector;
        }

        public void setCourseDirector(Object CourseDirector) {
            this.CourseDirector = CourseDirector;
        }

        public Object getGradeOrClassList() {
            return GradeOrClassList;
        }

        public void setGradeOrClassList(Object GradeOrClassList) {
            this.GradeOrClassList = GradeOrClassList;
        }

        public Object getSubjectList() {
            return subjectList;
        }

        public void setSubjectList(Object subjectList) {
            this.subjectList = subjectList;
        }

        public Object getMajorList() {
            return majorList;
        }

        public void setMajorList(Object majorList) {
            this.majorList = majorList;
        }

        public Object getCourseCategoryName() {
            return CourseCategoryName;
        }

        public void setCourseCategoryName(Object CourseCategoryName) {
            this.CourseCategoryName = CourseCategoryName;
        }

        public int getCourseCategory() {
            return CourseCategory;
        }

        public void setCourseCategory(int CourseCategory) {
            this.CourseCategory = CourseCategory;
        }

        public int getStudyState() {
            return StudyState;
        }

        public void setStudyState(int StudyState) {
            this.StudyState = StudyState;
        }

        public String getCourseIntroduction() {
            return CourseIntroduction;
        }

        public void setCourseIntroduction(String CourseIntroduction) {
            this.CourseIntroduction = CourseIntroduction;
        }

        public int getPublishCataLogNum() {
            return PublishCataLogNum;
        }

        public void setPublishCataLogNum(int PublishCataLogNum) {
            this.PublishCataLogNum = PublishCataLogNum;
        }

        /**
         * The IsThumb field already begins with Is, so the is-prefixed getter reads isIsThumb;
         * isIsOpenStudentWorks and isIsDirector below follow the same pattern.
         */
        public boolean isIsThumb() {
            return IsThumb;
        }

        public void setIsThumb(boolean IsThumb) {
            this.IsThumb = IsThumb;
        }

        public boolean isCanSelect() {
            return CanSelect;
        }

        public void setCanSelect(boolean CanSelect) {
            this.CanSelect = CanSelect;
        }

        public boolean isIsOpenStudentWorks() {
            return IsOpenStudentWorks;
        }

        public void setIsOpenStudentWorks(boolean IsOpenStudentWorks) {
            this.IsOpenStudentWorks = IsOpenStudentWorks;
        }

        /**
         * Returns the stored Object unchanged, null until setBaseCourseCode is called.
         */
        public Object getBaseCourseCode() {
            return BaseCourseCode;
        }

        public void setBaseCourseCode(Object BaseCourseCode) {
            this.BaseCourseCode = BaseCourseCode;
        }

        public Object getStage() {
            return Stage;
        }

        public void setStage(Object Stage) {
            this.Stage = Stage;
        }

        public Object getSubjectName() {
            return SubjectName;
        }

        public void setSubjectName(Object SubjectName) {
            this.SubjectName = SubjectName;
        }

        public boolean isIsDirector() {
            return IsDirector;
        }

        public void setIsDirector(boolean IsDirector) {
            this.IsDirector = IsDirector;
        }

        public int getWorkAutoPublish() {
            return WorkAutoPublish;
        }

        public void setWorkAutoPublish(int WorkAutoPublish) {
            this.WorkAutoPublish = WorkAutoPublish;
        }

        public int getIsAutoCheckStudentWork() {
            return IsAutoCheckStudentWork;
        }

        /**
         * Like every setter in the entry, stores the value as given, with no check against related
         * fields such as WorkAutoPublish.
         */
        public void setIsAutoCheckStudentWork(int IsAutoCheckStudentWork) {
            this.IsAutoCheckStudentWork = IsAutoCheckStudentWork;
        }
    }
}
