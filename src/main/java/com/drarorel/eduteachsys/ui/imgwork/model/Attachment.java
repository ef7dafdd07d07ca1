package com.drarorel.eduteachsys.ui.imgwork.model;

import java.io.Serializable;

/**
 * A file of a student work: its URL, title and size in bytes (a decimal string).
 */
public class Attachment implements Serializable {
    private String Uri;
    private String Title;
    private String Filesize;

    public String getUri() {
        return Uri;
    }

    public void setUri(String uri) {
        Uri = uri;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getFilesize() {
        return Filesize;
    }

    public void setFilesize(String filesize) {
        Filesize = filesize;
    }
}
