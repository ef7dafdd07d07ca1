/*
 * Holds one record of course and cover fields as a mutable bean with a plain getter and setter per
 * field and no other logic. Setters store values unchanged and getters return the stored
 * reference, so nothing is validated, copied or defaulted here. Unset String and Object fields
 * read as null and unset int fields read as 0, so callers cannot tell a stored zero from a value
 * that was never set.
 */
package com.drarorel.eduteachsys.ui.classes.model;

/**
 * Field names start with capitals while the accessors follow bean naming, so getCourseCode exposes
 * property courseCode; anything that matches by field name sees CourseCode instead.
 */
public class BookPrefaceModel {

    private String CourseCode;
    private String SemesterName;
    private String SemesterId;
    /**
     * GradeId and GradeName are typed Object, so they accept any value, and callers must check the
     * runtime type before casting what the getter returns.
     */
    private Object GradeId;
    private Object GradeName;
    private String CourseClassifyId;
    private String CourseClassifyName;
    /**
     * Period is a plain int with no range check; any int, including a negative one, is stored.
     */
    private int Period;
    private int CourseSource;
    /**
     * CourseScore is kept as a String, so any numeric use needs parsing by the caller, and a null
     * or non-numeric value would fail there, not here.
     */
    private String CourseScore;
    /**
     * ElectCount and NetElectCount are Object rather than int, so unlike the count fields below
     * they can be null.
     */
    private Object ElectCount;
    private Object NetElectCount;
    private int TeachingForm;
    /**
     * StartTime and EndTime are also Object; nothing here checks that EndTime is not before
     * StartTime or even that both hold the same type.
     */
    private Object StartTime;
    private Object EndTime;
    private String ElectTarget;
    private String Accomplishment;
    private String Requirement;
    private String OtherContractors;
    private String SupportUnit;
    private String RealName;
    private String CoverTeacherName;
    private String CoverCourseName;
    private String Cover;
    private String Preface;
    private String PrefaceTitle;
    private String Reason;
    /**
     * CheckApplyTime is Object like the other time fields, so its format is whatever the setter
     * was given.
     */
    private Object CheckApplyTime;
    private int Template;
    private String SubTitle;
    /**
     * Each Css string is stored apart from the text field sharing its name, and nothing keeps a
     * pair such as SubTitle and SubTitleCss in step; setting one leaves the other as it was.
     */
    private String SubTitleCss;
    private String CoverCourseNameCss;
    private String CoverTeacherNameCss;
    private int Plate;
    private int Graphics;
    private String CourseIntroduction;
    private int CourseCategory;
    /**
     * CollectCount, PraiseCount and ScanCount are int, so they hold at most Integer.MAX_VALUE
     * (2147483647); a caller adding one past that wraps to a negative number.
     */
    private int CollectCount;
    private int PraiseCount;
    private int ScanCount;
    /**
     * SectionName is Object, unlike the String name fields, so a caller wanting text must check or
     * convert it.
     */
    private Object SectionName;

    public String getCourseCode() {
        return CourseCode;
    }

    public void setCourseCode(String CourseCode) {
        this.CourseCode = CourseCode;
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
     * Returns the stored Object reference itself; if it is a mutable object, changes made through
     * it are seen by this model too.
     */
    public Object getGradeId() {
        return GradeId;
    }

    /**
     * Accepts any Object, so a later call may replace a value with one of a different type.
     */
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

    /**
     * Stores the value as given; a zero here reads back the same as a never-set Period.
     */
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

    public Object getElectCount() {
        return ElectCount;
    }

    public void setElectCount(Object ElectCount) {
        this.ElectCount = ElectCount;
    }

    public Object getNetElectCount() {
        return NetElectCount;
    }

    public void setNetElectCount(Object NetElectCount) {
        this.NetElectCount = NetElectCount;
    }

    public int getTeachingForm() {
        return TeachingForm;
    }

    public void setTeachingForm(int TeachingForm) {
        this.TeachingForm = TeachingForm;
    }

    public Object getStartTime() {
        return StartTime;
    }

    public void setStartTime(Object StartTime) {
        this.StartTime = StartTime;
    }

    public Object getEndTime() {
        return EndTime;
    }

    public void setEndTime(Object EndTime) {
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

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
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

    public Object getCheckApplyTime() {
        return CheckApplyTime;
    }

    public void setCheckApplyTime(Object CheckApplyTime) {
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

    public String getSubTitleCss() {
        return SubTitleCss;
    }

    public void setSubTitleCss(String SubTitleCss) {
        this.SubTitleCss = SubTitleCss;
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

    public String getCourseIntroduction() {
        return CourseIntroduction;
    }

    public void setCourseIntroduction(String CourseIntroduction) {
        this.CourseIntroduction = CourseIntroduction;
    }

    public int getCourseCategory() {
        return CourseCategory;
    }

    public void setCourseCategory(int CourseCategory) {
        this.CourseCategory = CourseCategory;
    }

    public int getCollectCount() {
        return CollectCount;
    }

    public void setCollectCount(int CollectCount) {
        this.CollectCount = CollectCount;
    }

    public int getPraiseCount() {
        return PraiseCount;
    }

    /**
     * Overwrites the count outright; with no increment method, callers read, add and set back,
     * which is not atomic across threads.
     */
    public void setPraiseCount(int PraiseCount) {
        this.PraiseCount = PraiseCount;
    }

    public int getScanCount() {
        return ScanCount;
    }

    public void setScanCount(int ScanCount) {
        this.ScanCount = ScanCount;
    }

    public Object getSectionName() {
        return SectionName;
    }

    /**
     * Like every setter here it returns void, so calls cannot be chained.
     */
    public void setSectionName(Object SectionName) {
        this.SectionName = SectionName;
    }
}
