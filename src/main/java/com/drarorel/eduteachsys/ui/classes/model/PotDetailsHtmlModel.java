package com.drarorel.eduteachsys.ui.classes.model;

import java.io.Serializable;

/**
 * Content of one chapter (/ebook/getchaptor): its title and its HTML fragment.
 */
public class PotDetailsHtmlModel implements Serializable {
    private String Title;
    private String Html;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getHtml() {
        return Html;
    }

    public void setHtml(String html) {
        Html = html;
    }
}
