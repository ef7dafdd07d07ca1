/*
 * Holds two long time values and a display text. The full constructor sets all three, while the
 * empty one leaves 0, 0 and null for the setters to fill.
 */
package com.drarorel.eduteachsys.ui.classmanage.model;

public class StuWorkDateModel {

    private long lastTime;
    private long secondTime;
    private String dataText;

    /**
     * Both longs have the same type, so swapping lastTime and secondTime at a call site still
     * compiles and goes unnoticed.
     */
    public StuWorkDateModel(long lastTime, long secondTime, String dataText) {
        this.lastTime = lastTime;
        this.secondTime = secondTime;
        this.dataText = dataText;
    }

    public StuWorkDateModel() {
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public long getSecondTime() {
        return secondTime;
    }

    public void setSecondTime(long secondTime) {
        this.secondTime = secondTime;
    }

    public String getDataText() {
        return dataText;
    }

    public void setDataText(String dataText) {
        this.dataText = dataText;
    }
}
