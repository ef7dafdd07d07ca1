/*
 * Holds the details of one student work on top of the fields it inherits from CoStudentWork, and
 * serves as the WorkDetailContract.Model type. Every field is private and has a plain getter and
 * setter with no logic, checks or derived values, so a caller always reads back exactly what was
 * last set. No constructor sets anything. Until a setter runs, the String and List fields read
 * null, the int and long fields read 0 and the boolean fields read false. No method here calls the
 * network or any other class.
 */
package com.drarorel.eduteachsys.ui.classmanage.model;

import com.drarorel.eduteachsys.ui.classes.contract.WorkDetailContract;
import com.drarorel.eduteachsys.ui.imgwork.model.Attachment;

import java.util.List;

/**
 * As a subclass of CoStudentWork, an instance can be passed wherever a CoStudentWork is expected,
 * and the extra fields below travel with it.
 */
public class WorkDetailModel extends CoStudentWork implements WorkDetailContract.Model {

    /**
     * These String fields start as null, so code that builds display text from them must handle a
     * detail whose setters were never called.
     */
    private String CatalogName;
    private String CourseName;
    private String ChaptorCode;
    /**
     * The value is held as a long and is never converted here to any date or time form.
     */
    private long CreateTimeStamp;
    /**
     * A plain int with no range check: any value that is set is returned unchanged by getWorkType.
     */
    private int WorkType;
    private String StudentWorkMemberFuZeRen;
    private String StudentWorkMemberChengYuan;
    private int MyIsleader; // 判断是否是组长的枚举变量
    private String ClassName;
    /**
     * The three boolean flags default to false, so a detail that was never filled in reads false
     * for all of them.
     */
    private boolean IsMine;
    private boolean IsPraise;
    private boolean IsAddedCourse;
    private String ModuleCode;

    private String Brief;
    private String ResourceCode;
    /**
     * Held as an int, unlike the String score in WorkEvaluationModel, so a value with a fraction
     * cannot be stored here.
     */
    private int IntScore;
    private String UserName;
    private String WorkGroupId;
    private String WorkGroupName;
    private String AdvisorID;
    private String AdvisorName;
    private String DepartmentName;
    private String StudentWorkGroup;

    /**
     * The setter stores the caller's list reference and the getter returns that same reference
     * with no copy, so edits made through either one show in the other.
     */
    private List<Attachment> AttachmentList;

    public List<Attachment> getAttachmentList() {
        return AttachmentList;
    }

    public String getStudentWorkGroup() {
        return StudentWorkGroup;
    }

    public void setStudentWorkGroup(String studentWorkGroup) {
        StudentWorkGroup = studentWorkGroup;
    }

    public void setAttachmentList(List<Attachment> AttachmentList) {
        this.AttachmentList = AttachmentList;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getCatalogName() {
        return CatalogName;
    }

    public void setCatalogName(String catalogName) {
        CatalogName = catalogName;
    }

    public String getChaptorCode() {
        return ChaptorCode;
    }

    public void setChaptorCode(String chaptorCode) {
        ChaptorCode = chaptorCode;
    }

    public long getCreateTimeStamp() {
        return CreateTimeStamp;
    }

    public void setCreateTimeStamp(long createTimeStamp) {
        CreateTimeStamp = createTimeStamp;
    }

    public int getWorkType() {
        return WorkType;
    }

    public void setWorkType(int workType) {
        WorkType = workType;
    }

    public String getStudentWorkMemberFuZeRen() {
        return StudentWorkMemberFuZeRen;
    }

    public void setStudentWorkMemberFuZeRen(String studentWorkMemberFuZeRen) {
        StudentWorkMemberFuZeRen = studentWorkMemberFuZeRen;
    }

    public String getStudentWorkMemberChengYuan() {
        return StudentWorkMemberChengYuan;
    }

    public void setStudentWorkMemberChengYuan(String studentWorkMemberChengYuan) {
        StudentWorkMemberChengYuan = studentWorkMemberChengYuan;
    }

    public int getMyIsleader() {
        return MyIsleader;
    }

    public void setMyIsleader(int myIsleader) {
        MyIsleader = myIsleader;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    /**
     * The getter names keep the field's Is prefix, which gives isIsMine rather than isMine, and
     * callers must use these exact names.
     */
    public boolean isIsMine() {
        return IsMine;
    }

    public void setIsMine(boolean isMine) {
        IsMine = isMine;
    }

    public boolean isIsPraise() {
        return IsPraise;
    }

    public void setIsPraise(boolean isPraise) {
        IsPraise = isPraise;
    }

    public boolean isIsAddedCourse() {
        return IsAddedCourse;
    }

    public void setIsAddedCourse(boolean isAddedCourse) {
        IsAddedCourse = isAddedCourse;
    }

    public String getModuleCode() {
        return ModuleCode;
    }

    public void setModuleCode(String moduleCode) {
        ModuleCode = moduleCode;
    }

    public String getBrief() {
        return Brief;
    }

    public void setBrief(String brief) {
        Brief = brief;
    }

    public String getResourceCode() {
        return ResourceCode;
    }

    public void setResourceCode(String resourceCode) {
        ResourceCode = resourceCode;
    }

    public int getIntScore() {
        return IntScore;
    }

    public void setIntScore(int intScore) {
        IntScore = intScore;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getWorkGroupId() {
        return WorkGroupId;
    }

    public void setWorkGroupId(String workGroupId) {
        WorkGroupId = workGroupId;
    }

    public String getWorkGroupName() {
        return WorkGroupName;
    }

    public void setWorkGroupName(String workGroupName) {
        WorkGroupName = workGroupName;
    }

    public String getAdvisorID() {
        return AdvisorID;
    }

    public void setAdvisorID(String advisorID) {
        AdvisorID = advisorID;
    }

    public String getAdvisorName() {
        return AdvisorName;
    }

    public void setAdvisorName(String advisorName) {
        AdvisorName = advisorName;
    }

}
