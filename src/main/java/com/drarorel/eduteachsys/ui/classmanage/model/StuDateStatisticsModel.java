/*
 * Pairs a date, kept as unparsed text, with an int work count that starts at 0. Nothing here
 * parses or checks the date.
 */
package com.drarorel.eduteachsys.ui.classmanage.model;

public class StuDateStatisticsModel {

    private String Date;
    private int WorkCount;

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public int getWorkCount() {
        return WorkCount;
    }

    public void setWorkCount(int WorkCount) {
        this.WorkCount = WorkCount;
    }
}
