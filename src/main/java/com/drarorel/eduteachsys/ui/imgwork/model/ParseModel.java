/*
 * Holds the code and message that the praise request returns; the presenters show the message only
 * when the code equals 200.
 */
package com.drarorel.eduteachsys.ui.imgwork.model;

public class ParseModel {

    private int Code;
    private String Msg;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }
}
