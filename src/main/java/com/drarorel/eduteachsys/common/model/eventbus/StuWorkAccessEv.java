/*
 * Carries one flag: whether the local web page has been read to the end, passed in at
 * construction.
 */
package com.drarorel.eduteachsys.common.model.eventbus;

/**
 * 是否阅读完本地的web页面
 */
public class StuWorkAccessEv {
    private boolean isFinishLocalWeb;

    public boolean isFinishLocalWeb() {
        return isFinishLocalWeb;
    }

    public void setFinishLocalWeb(boolean finishLocalWeb) {
        isFinishLocalWeb = finishLocalWeb;
    }

    public StuWorkAccessEv(boolean isFinishLocalWeb) {
        this.isFinishLocalWeb = isFinishLocalWeb;
    }
}
