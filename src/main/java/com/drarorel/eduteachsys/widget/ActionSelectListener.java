/*
 * Callback that receives a chosen option's display text and its value.
 */
package com.drarorel.eduteachsys.widget;

public interface ActionSelectListener {
    void onClick(String text, String value);
}
