/*
 * Envelope for a list response: a Message, an int Code and a List of M. Unlike JsonData it has no
 * Status field and does not implement Serializable.
 */
package com.drarorel.eduteachsys.common.model;

import java.util.List;

/**
 * 列表Json数据实体
 *
 */
public class JsonList<M> {

    private String Message;
    private int Code;
    private List<M> Data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public List<M> getData() {
        return Data;
    }

    public void setData(List<M> data) {
        Data = data;
    }
}
