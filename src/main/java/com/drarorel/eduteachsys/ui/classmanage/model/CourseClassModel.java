/*
 * Holds one class record as fields mirrored by getters and setters, plus a local selection flag
 * used for list display. Many fields are typed Object, so they accept any JSON value and return
 * whatever type the parser chose. The getters for boolean fields whose names already start with Is
 * are named isIs..., and isTrueClass keeps a lowercase name. No method computes or checks
 * anything.
 */
package com.drarorel.eduteachsys.ui.classmanage.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the set of fields changes the derived one and
 * breaks reading older serialized copies.
 */
public class CourseClassModel implements Serializable{

    /**
     * When parsed with Gson's default naming, each key must match the field name exactly, case
     * included, so ID and isTrueClass are read only from keys spelled that way.
     */
    private String ID;
    private String Name;
    /**
     * With Gson, an Object field receives the JSON value's natural type: text becomes a String, a
     * number becomes a Double, and null or a missing key leaves null. Comparing one of these to a
     * String ID with equals fails if a number arrived.
     */
    private Object ParentID;
    private int Type;
    private int IsDelete;
    private String CreateTime;
    private String CreateID;
    private String UpdateTime;
    private Object UpdateID;
    private Object SectionID;
    private int OrderNum;
    private Object Description;
    private Object DepartmentId;
    private Object DepartmentName;
    private Object NianJiId;
    private Object NianJiName;
    private Object UserList;
    /**
     * Wrapped by the getter isIsTrueClass and the setter setIsTrueClass; it defaults to false.
     */
    private boolean isTrueClass;
    private int ClassType;
    private int Orders;
    private Object CourseClassID;
    /**
     * Read through isIsElectiveOpen; a missing key leaves it false.
     */
    private boolean IsElectiveOpen;
    private String UserID;
    private String RealName;
    /**
     * The counts are plain ints starting at 0. Nothing here checks them against each other or
     * against Maximum: SelectedCount 40 with Maximum 30 is stored as given.
     */
    private int SelectedCount;
    private int ElectCount;
    private int NetElectCount;
    private boolean IsArchive;
    private int Maximum;
    /**
     * This is a normal field, not transient, so the selection travels with the object when it is
     * serialized. If the model is written out with Gson, it also appears under the key isSelect.
     */
    private boolean isSelect = false;//为了列表选中

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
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

    public Object getParentID() {
        return ParentID;
    }

    public void setParentID(Object ParentID) {
        this.ParentID = ParentID;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    /**
     * IsDelete is an int rather than a boolean, so any value sent is kept, and this class attaches
     * no meaning to particular values.
     */
    public int getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(int IsDelete) {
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

    public Object getUpdateID() {
        return UpdateID;
    }

    public void setUpdateID(Object UpdateID) {
        this.UpdateID = UpdateID;
    }

    public Object getSectionID() {
        return SectionID;
    }

    public void setSectionID(Object SectionID) {
        this.SectionID = SectionID;
    }

    public int getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(int OrderNum) {
        this.OrderNum = OrderNum;
    }

    public Object getDescription() {
        return Description;
    }

    public void setDescription(Object Description) {
        this.Description = Description;
    }

    public Object getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(Object DepartmentId) {
        this.DepartmentId = DepartmentId;
    }

    public Object getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(Object DepartmentName) {
        this.DepartmentName = DepartmentName;
    }

    public Object getNianJiId() {
        return NianJiId;
    }

    public void setNianJiId(Object NianJiId) {
        this.NianJiId = NianJiId;
    }

    public Object getNianJiName() {
        return NianJiName;
    }

    public void setNianJiName(Object NianJiName) {
        this.NianJiName = NianJiName;
    }

    public Object getUserList() {
        return UserList;
    }

    public void setUserList(Object UserList) {
        this.UserList = UserList;
    }

    public boolean isIsTrueClass() {
        return isTrueClass;
    }

    public void setIsTrueClass(boolean isTrueClass) {
        this.isTrueClass = isTrueClass;
    }

    public int getClassType() {
        return ClassType;
    }

    public void setClassType(int ClassType) {
        this.ClassType = ClassType;
    }

    public int getOrders() {
        return Orders;
    }

    public void setOrders(int Orders) {
        this.Orders = Orders;
    }

    public Object getCourseClassID() {
        return CourseClassID;
    }

    public void setCourseClassID(Object CourseClassID) {
        this.CourseClassID = CourseClassID;
    }

    public boolean isIsElectiveOpen() {
        return IsElectiveOpen;
    }

    public void setIsElectiveOpen(boolean IsElectiveOpen) {
        this.IsElectiveOpen = IsElectiveOpen;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public int getSelectedCount() {
        return SelectedCount;
    }

    public void setSelectedCount(int SelectedCount) {
        this.SelectedCount = SelectedCount;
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

    public boolean isIsArchive() {
        return IsArchive;
    }

    public void setIsArchive(boolean IsArchive) {
        this.IsArchive = IsArchive;
    }

    public int getMaximum() {
        return Maximum;
    }

    public void setMaximum(int Maximum) {
        this.Maximum = Maximum;
    }
}
