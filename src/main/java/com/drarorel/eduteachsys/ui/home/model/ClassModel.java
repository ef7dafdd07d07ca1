/*
 * Holds one record of class, department and user data as plain fields with getters and setters,
 * together with a few display flags: a checked state, a leader mark, a child count and sort
 * letters. No method reads or changes more than its own field, so nothing ties the flags to the
 * rest of the data and callers must keep them consistent themselves. The type implements
 * Serializable, so every stored value, including whatever goes into the Object-typed fields, must
 * itself be serializable for the record to be written out.
 */
package com.drarorel.eduteachsys.ui.home.model;

import java.io.Serializable;

/**
 * Fields start at Java defaults (false, 0, 0.0, null) and are never validated; each setter stores
 * its argument exactly as given.
 */
public class ClassModel<T> implements Serializable {

    private boolean isLeader;
    private boolean isCheck;
    private int childrenCount;//子节点数目
    private int Type;
    private String mSortLetters;  //显示数据拼音的首字母
    private String ClassId;
    private String ClassName;
    private String DepartmentId;
    private String DepartmentName;
    /**
     * Held as a double, so whole-number ids are exact only up to 2^53, that is
     * 9,007,199,254,740,992; Activation and Authority below have the same range.
     */
    private double Id;
    private String UserId;
    private String UserName;
    private String NickName;
    private String RealName;
    private String Password;
    private String Position;
    private String Tel;
    private String Mobile;
    private String QQ;
    private String WeChat;
    private String Email;
    private String IdType;
    private String IdNo;
    private boolean Enabled;
    private boolean IsAdmin;
    private double Activation;
    /**
     * Typed as Object, so any value is accepted and a reader must cast it before use; the same
     * holds for ResearchArea.
     */
    private Object FromId;
    private String FromCode;
    private String Logo;
    private String Extended;
    /**
     * Times and dates are kept as raw strings with no parsing, so their format is whatever the
     * setter was given.
     */
    private String CreateTime;
    private String ExpireDate;
    private String LastLogdoubleime;
    private Object ResearchArea;
    private double Authority;

    public int getChildrenCount() {
        return childrenCount;
    }

    public void setChildrenCount(int childrenCount) {
        this.childrenCount = childrenCount;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        // Parameter names start lower-case while fields start upper-case, so the bare assignment
        // targets the field; a parameter spelled ClassId would shadow the field and leave it
        // unchanged.
        ClassId = classId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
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

    /**
     * Boolean accessors drop the field's is prefix, so bean naming exposes isLeader as the
     * property leader and isCheck as check.
     */
    public boolean isLeader() {
        return isLeader;
    }

    public void setLeader(boolean leader) {
        isLeader = leader;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Accessors drop the m prefix, so the property seen through them is sortLetters while the
     * field stays mSortLetters.
     */
    public String getSortLetters() {
        return mSortLetters;
    }

    public void setSortLetters(String mSortLetters) {
        this.mSortLetters = mSortLetters;
    }

    public double getId() {
        return Id;
    }

    public void setId(double id) {
        Id = id;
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

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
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

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getQQ() {
        return QQ;
    }

    /**
     * Here the parameter has the field's own name, so the this. prefix is required; without it the
     * assignment would only change the parameter.
     */
    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getWeChat() {
        return WeChat;
    }

    public void setWeChat(String weChat) {
        WeChat = weChat;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getIdType() {
        return IdType;
    }

    public void setIdType(String idType) {
        IdType = idType;
    }

    public String getIdNo() {
        return IdNo;
    }

    public void setIdNo(String idNo) {
        IdNo = idNo;
    }

    public boolean isEnabled() {
        return Enabled;
    }

    public void setEnabled(boolean enabled) {
        Enabled = enabled;
    }

    /**
     * The IsAdmin field already begins with Is, so the is-prefixed getter reads isIsAdmin.
     */
    public boolean isIsAdmin() {
        return IsAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        IsAdmin = isAdmin;
    }

    public double getActivation() {
        return Activation;
    }

    public void setActivation(double activation) {
        Activation = activation;
    }

    public Object getFromId() {
        return FromId;
    }

    public void setFromId(Object fromId) {
        FromId = fromId;
    }

    public String getFromCode() {
        return FromCode;
    }

    public void setFromCode(String fromCode) {
        FromCode = fromCode;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getExtended() {
        return Extended;
    }

    public void setExtended(String extended) {
        Extended = extended;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public void setExpireDate(String expireDate) {
        ExpireDate = expireDate;
    }

    public String getLastLogdoubleime() {
        return LastLogdoubleime;
    }

    public void setLastLogdoubleime(String lastLogdoubleime) {
        LastLogdoubleime = lastLogdoubleime;
    }

    public Object getResearchArea() {
        return ResearchArea;
    }

    public void setResearchArea(Object researchArea) {
        ResearchArea = researchArea;
    }

    /**
     * Returns the stored double unchanged; before any setAuthority call it reads 0.0.
     */
    public double getAuthority() {
        return Authority;
    }

    public void setAuthority(double authority) {
        Authority = authority;
    }

}
