/*
 * Mutable carrier pairing an HtmlEntity with an int download state, both filled in through
 * setters.
 */
package com.drarorel.eduteachsys.common.model.eventbus;

import com.drarorel.eduteachsys.db.entitys.HtmlEntity;

/**
 * 下载状态
 */
public class DownStateEv {
    private HtmlEntity entity;
    /**
     * A plain int with no range check; this class gives its values no meaning.
     */
    private int downState;

    public HtmlEntity getEntity() {
        return entity;
    }

    public void setEntity(HtmlEntity entity) {
        this.entity = entity;
    }

    public int getDownState() {
        return downState;
    }

    public void setDownState(int downState) {
        this.downState = downState;
    }
}
