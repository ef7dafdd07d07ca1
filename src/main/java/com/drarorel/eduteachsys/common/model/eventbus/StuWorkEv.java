/*
 * Mutable carrier bundling a refresh flag, an int work type and a CoStudentWork object. All three
 * are set by the constructor.
 */
package com.drarorel.eduteachsys.common.model.eventbus;

import com.drarorel.eduteachsys.ui.classmanage.model.CoStudentWork;

public class StuWorkEv {
    private boolean isRefresh;
    /**
     * The field name starts with a capital letter, which is why the constructor and setter assign
     * it without this.
     */
    private int StuWorkType;
    private CoStudentWork coStudentWork;

    /**
     * The constructor parameter is named workType, but it fills StuWorkType.
     */
    public StuWorkEv(boolean isRefresh, int workType, CoStudentWork coStudentWork) {
        this.isRefresh = isRefresh;
        this.coStudentWork = coStudentWork;
        StuWorkType = workType;
    }

    public CoStudentWork getCoStudentWork() {
        return coStudentWork;
    }

    public void setCoStudentWork(CoStudentWork coStudentWork) {
        this.coStudentWork = coStudentWork;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public int getStuWorkType() {
        return StuWorkType;
    }

    public void setStuWorkType(int stuWorkType) {
        StuWorkType = stuWorkType;
    }
}
