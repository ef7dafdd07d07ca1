/*
 * Generic envelope for a single-object response: an int Code and Status, a Message string and a
 * payload of type T. It implements Serializable, but serializing an instance also needs the
 * payload T to be serializable.
 */
package com.drarorel.eduteachsys.common.model;

import java.io.Serializable;

/**
 * 非列表json数据实体
 *
 */
public class JsonData<T> implements Serializable {

    private int Code;
    private T Data;
    private int Status;
    private String Message;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
