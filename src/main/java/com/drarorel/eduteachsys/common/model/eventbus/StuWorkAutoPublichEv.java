/*
 * Wraps one int code, set in the constructor.
 */
package com.drarorel.eduteachsys.common.model.eventbus;

public class StuWorkAutoPublichEv {
    /**
     * The field is public, so callers can read or write it directly as well as through the getter
     * and setter.
     */
    public int workPublichCode;

    public StuWorkAutoPublichEv(int workPublichCode) {
        this.workPublichCode = workPublichCode;
    }

    public int getWorkPublichCode() {
        return workPublichCode;
    }

    public void setWorkPublichCode(int workPublichCode) {
        this.workPublichCode = workPublichCode;
    }
}
