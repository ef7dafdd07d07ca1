/*
 * Gson bean for one filter condition; both fields keep the server's capitalized keys and stay null
 * when a key is absent.
 */
package com.drarorel.eduteachsys.ui.classes.model;

import java.io.Serializable;

/**
 * One course-list filter condition (/course/coursecondition): its id and text.
 */
public class ScreenData implements Serializable {
    private String Id;
    private String Text;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }
}
