/*
 * Holds one class record as a Serializable JavaBean: string ids and names, numeric codes stored as
 * doubles, two boolean flags, and a selection flag for the UI. Each field is private and reached
 * only through a plain getter and setter with no checks, so any value, null strings included, is
 * stored exactly as given.
 */
package com.drarorel.eduteachsys.ui.classmanage.model;

import java.io.Serializable;

/**
 * 课程 AllClasses
 */
public class AllClassesModel implements Serializable {

    private String ID;
    private String Name;
    private String ParentID;
    /**
     * Type, IsDelete, OrderNum, Year, ClassType and Maximum are doubles, so whole numbers print
     * with a fraction: String.valueOf of an OrderNum of 3 gives "3.0"; format them as integers
     * wherever they are shown as text.
     */
    private double Type;
    private double IsDelete;
    /**
     * CreateTime and UpdateTime are raw strings; nothing here parses them or checks their format.
     */
    private String CreateTime;
    private String CreateID;
    private String UpdateTime;
    private String UpdateID;
    private String SectionID;
    private double OrderNum;
    private String Description;
    private String DepartmentId;
    private String UnitId;
    /**
     * IsTrueClass and IsEnabled, like every boolean here, start as false until a setter assigns
     * them.
     */
    private boolean IsTrueClass;
    private String PeriodId;
    private String PeriodName;
    private String SemesterId;//学期号
    private String MasterId;
    /**
     * Year is a double as well, so concatenating getYear into text adds a trailing ".0".
     */
    private double Year;
    private String MajorId;
    private String MajorName;
    private double ClassType;
    private double Maximum;
    private boolean IsEnabled;
    private String Address;//地址备注
    //是否被选中
    private boolean isChecked;

    /**
     * The selection flag is an ordinary non-transient field, so it is serialized along with the
     * record and starts as false for a new instance.
     */
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Named setChecked, pairing with isChecked as the JavaBeans property "checked", unlike the
     * doubled-prefix accessors further down.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String ParentID) {
        this.ParentID = ParentID;
    }

    public double getType() {
        return Type;
    }

    public void setType(double Type) {
        this.Type = Type;
    }

    public double getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(double IsDelete) {
        this.IsDelete = IsDelete;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreateID() {
        return CreateID;
    }

    public void setCreateID(String CreateID) {
        this.CreateID = CreateID;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public String getUpdateID() {
        return UpdateID;
    }

    public void setUpdateID(String UpdateID) {
        this.UpdateID = UpdateID;
    }

    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String SectionID) {
        this.SectionID = SectionID;
    }

    public double getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(double OrderNum) {
        this.OrderNum = OrderNum;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String DepartmentId) {
        this.DepartmentId = DepartmentId;
    }

    public String getUnitId() {
        return UnitId;
    }

    public void setUnitId(String UnitId) {
        this.UnitId = UnitId;
    }

    /**
     * The doubled prefix comes from the field name IsTrueClass; under JavaBeans naming this getter
     * exposes a property called isTrueClass, and isIsEnabled likewise exposes isEnabled.
     */
    public boolean isIsTrueClass() {
        return IsTrueClass;
    }

    public void setIsTrueClass(boolean IsTrueClass) {
        this.IsTrueClass = IsTrueClass;
    }

    public String getPeriodId() {
        return PeriodId;
    }

    public void setPeriodId(String PeriodId) {
        this.PeriodId = PeriodId;
    }

    public String getPeriodName() {
        return PeriodName;
    }

    public void setPeriodName(String PeriodName) {
        this.PeriodName = PeriodName;
    }

    public String getSemesterId() {
        return SemesterId;
    }

    public void setSemesterId(String SemesterId) {
        this.SemesterId = SemesterId;
    }

    public String getMasterId() {
        return MasterId;
    }

    public void setMasterId(String MasterId) {
        this.MasterId = MasterId;
    }

    public double getYear() {
        return Year;
    }

    public void setYear(double Year) {
        this.Year = Year;
    }

    public String getMajorId() {
        return MajorId;
    }

    public void setMajorId(String MajorId) {
        this.MajorId = MajorId;
    }

    public String getMajorName() {
        return MajorName;
    }

    public void setMajorName(String MajorName) {
        this.MajorName = MajorName;
    }

    public double getClassType() {
        return ClassType;
    }

    public void setClassType(double ClassType) {
        this.ClassType = ClassType;
    }

    public double getMaximum() {
        return Maximum;
    }

    public void setMaximum(double Maximum) {
        this.Maximum = Maximum;
    }

    public boolean isIsEnabled() {
        return IsEnabled;
    }

    public void setIsEnabled(boolean IsEnabled) {
        this.IsEnabled = IsEnabled;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }
}
