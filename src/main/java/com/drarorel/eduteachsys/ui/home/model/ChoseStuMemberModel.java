/*
 * Candidate member for a chooser list: user, name, department and logo fields, plus a selection
 * flag that starts false and is switched through setSelect. It also fills the Model role of
 * ChoseStuMemberContract.
 */
package com.drarorel.eduteachsys.ui.home.model;

import com.drarorel.eduteachsys.ui.home.contract.ChoseStuMemberContract;

public class ChoseStuMemberModel<T> implements ChoseStuMemberContract.Model {
    /**
     * Not set by the constructor, so each new entry starts unselected.
     */
    private boolean isSelect;//是否被选中

    private String UserId;
    private String UserName;
    private String RealName;
    private String DeptId;
    private String DeptName;
    private String Logo;

    /**
     * DeptId is not a parameter and stays null until setDeptId is called; the other five values
     * are stored as given.
     */
    public ChoseStuMemberModel(String userId, String userName, String realName, String deptName,String logo) {
        UserId = userId;
        UserName = userName;
        RealName = realName;
        DeptName = deptName;
        Logo = logo;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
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

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getDeptId() {
        return DeptId;
    }

    public void setDeptId(String deptId) {
        DeptId = deptId;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }
}
