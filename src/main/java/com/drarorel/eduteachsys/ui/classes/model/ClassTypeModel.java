/*
 * Describes one course class type as a Serializable value object with ids, a numeric class type, a
 * name, raw field strings, feature flags and a post time. Each field has a plain getter and setter
 * with no validation and no link to any other field.
 */
package com.drarorel.eduteachsys.ui.classes.model;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java computes one from the class shape, so adding, removing
 * or retyping a field changes it, and data serialized before such a change fails to deserialize.
 */
public class ClassTypeModel implements Serializable {
    private String Id;
    private String OrgId;
    /**
     * Held as a double, so tests with == need an exact match: 1.0 equals 1, but 0.1 + 0.2 does not
     * equal 0.3.
     */
    private double ClassType;
    private String CourseClassName;
    /**
     * BaseFields and ExtendFields are kept as raw strings; nothing here parses or checks their
     * content.
     */
    private String BaseFields;
    /**
     * The boolean flags in this class all read false until set, so an unfilled object reports
     * every feature as off and not required.
     */
    private boolean IsOpenHomeWork;
    private boolean IsOpenStudentWorks;
    private String ExtendFields;
    private boolean Enabled;
    private boolean IsOpenDiscuss;
    private boolean IsRequire;
    private String PostTime;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public double getClassType() {
        return ClassType;
    }

    public void setClassType(double classType) {
        ClassType = classType;
    }

    public String getCourseClassName() {
        return CourseClassName;
    }

    public void setCourseClassName(String courseClassName) {
        CourseClassName = courseClassName;
    }

    public String getBaseFields() {
        return BaseFields;
    }

    public void setBaseFields(String baseFields) {
        BaseFields = baseFields;
    }

    /**
     * Getter for IsOpenHomeWork, with the field's Is prefix kept after the is accessor prefix.
     */
    public boolean isIsOpenHomeWork() {
        return IsOpenHomeWork;
    }

    public void setIsOpenHomeWork(boolean isOpenHomeWork) {
        IsOpenHomeWork = isOpenHomeWork;
    }

    public boolean isIsOpenStudentWorks() {
        return IsOpenStudentWorks;
    }

    public void setIsOpenStudentWorks(boolean isOpenStudentWorks) {
        IsOpenStudentWorks = isOpenStudentWorks;
    }

    public String getExtendFields() {
        return ExtendFields;
    }

    public void setExtendFields(String extendFields) {
        ExtendFields = extendFields;
    }

    public boolean isEnabled() {
        return Enabled;
    }

    public void setEnabled(boolean enabled) {
        Enabled = enabled;
    }

    public boolean isIsOpenDiscuss() {
        return IsOpenDiscuss;
    }

    public void setIsOpenDiscuss(boolean isOpenDiscuss) {
        IsOpenDiscuss = isOpenDiscuss;
    }

    public boolean isIsRequire() {
        return IsRequire;
    }

    public void setIsRequire(boolean isRequire) {
        IsRequire = isRequire;
    }

    public String getPostTime() {
        return PostTime;
    }

    public void setPostTime(String postTime) {
        PostTime = postTime;
    }
}
