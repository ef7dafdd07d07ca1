/*
 * Holds one resource file of a downloaded page as plain fields whose getters and setters store
 * values unchanged; the full constructor copies all seven values with no checks.
 */
package com.drarorel.eduteachsys.db.entitys;

/**
 * A resource file (image, audio, video) of a downloaded page: its URL, local folder and name,
 * and download state (6 = done). Table RESOURCE_ENTITY.
 */
public class ResourceEntity {
    private long resid;
    private String resUrl;
    private String resName;
    private String resPath;
    /**
     * Any int is accepted; no value other than the documented done state is given a meaning here.
     */
    private int downState;
    /**
     * htmlid holds the htmlid of the page that owns this file and classid the courseid of its
     * course; nothing here checks that either row exists.
     */
    private long htmlid;
    private long classid;

    public ResourceEntity() {
    }

    public ResourceEntity(long resid, String resUrl, String resName, String resPath, int downState,
                          long htmlid, long classid) {
        this.resid = resid;
        this.resUrl = resUrl;
        this.resName = resName;
        this.resPath = resPath;
        this.downState = downState;
        this.htmlid = htmlid;
        this.classid = classid;
    }

    public long getResid() {
        return resid;
    }

    public void setResid(long resid) {
        this.resid = resid;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public String getResPath() {
        return resPath;
    }

    public void setResPath(String resPath) {
        this.resPath = resPath;
    }

    public int getDownState() {
        return downState;
    }

    public void setDownState(int downState) {
        this.downState = downState;
    }

    public long getHtmlid() {
        return htmlid;
    }

    public void setHtmlid(long htmlid) {
        this.htmlid = htmlid;
    }

    public long getClassid() {
        return classid;
    }

    public void setClassid(long classid) {
        this.classid = classid;
    }
}
