/*
 * Mutable carrier pairing an HtmlEntity with two download file counts. It has only the implicit
 * no-argument constructor, so each value is filled in through its setter.
 */
package com.drarorel.eduteachsys.common.model.eventbus;

import com.drarorel.eduteachsys.db.entitys.HtmlEntity;

/**
 * 下载进度
 */
public class DownProgressEv {
    /**
     * Stays null until setHtmlEntity is called.
     */
    private HtmlEntity htmlEntity;
    /**
     * Neither count is checked against the other, and both read as 0 until they are set.
     */
    private int downloadFiles;
    private int allDownFiles;

    public HtmlEntity getHtmlEntity() {
        return htmlEntity;
    }

    public void setHtmlEntity(HtmlEntity htmlEntity) {
        this.htmlEntity = htmlEntity;
    }

    public int getDownloadFiles() {
        return downloadFiles;
    }

    public void setDownloadFiles(int downloadFiles) {
        this.downloadFiles = downloadFiles;
    }

    public int getAllDownFiles() {
        return allDownFiles;
    }

    public void setAllDownFiles(int allDownFiles) {
        this.allDownFiles = allDownFiles;
    }
}
