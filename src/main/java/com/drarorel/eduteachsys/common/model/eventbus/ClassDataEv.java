package com.drarorel.eduteachsys.common.model.eventbus;

/**
 * RxBus event: the class chosen on the assessment screen changed; the lists reload for it.
 */
public class ClassDataEv {
    private String classId;

    public ClassDataEv(String classId) {
        this.classId = classId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
