package com.drarorel.eduteachsys.ui.home.model;

import java.io.Serializable;

/**
 * One selectable filter entry: a numeric code, a title and a selected flag, Serializable as a
 * whole.
 */
public class CheckMissionsScreenModel implements Serializable {

    private boolean isCheck;// 是否处于被选中状态
    private int checkScreenCode;
    private String checkScreenStr;// 条目名称（标题）

    /**
     * Leaves the code at 0, the title null and the entry unchecked.
     */
    public CheckMissionsScreenModel() {
    }

    public CheckMissionsScreenModel(int checkScreenCode, String checkScreenStr) {
        this.checkScreenCode = checkScreenCode;
        this.checkScreenStr = checkScreenStr;
    }

    public int getcheckScreenCode() {
        return checkScreenCode;
    }

    public void setcheckScreenCode(int checkScreenCode) {
        this.checkScreenCode = checkScreenCode;
    }


    public boolean isCheck() { return this.isCheck; }

    /**
     * The parameter is named isDefault, but it simply sets the checked state.
     */
    public void setCheck(boolean isDefault) { this.isCheck = isDefault; }

    public String getcheckScreenStr() {
        return checkScreenStr;
    }

    public void setcheckScreenStr(String checkScreenStr) {
        this.checkScreenStr = checkScreenStr;
    }
}
