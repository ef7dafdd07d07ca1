/*
 * Plain holder for three strings, Uri, ID and UserId, passed together as one parameter object;
 * setters store values as given and getters return them unchanged.
 */
package com.drarorel.eduteachsys.common.model;

/**
 * 配合onlyoffice文档编辑传参(云盘)
 */

public class OnlyOfficeModel {

    private String Uri;
    private String ID;
    private String UserId;

    public String getUri() {
        return Uri;
    }

    public void setUri(String Uri) {
        this.Uri = Uri;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }
}
