/*
 * Describes one selectable work type by name, int code and note. Its isSelected flag starts false
 * and changes only through setSelected.
 */
package com.drarorel.eduteachsys.ui.home.model;

import java.io.Serializable;

public class WorkTypeModel implements Serializable {
    private String workTypeName;
    private int worktype;
    private String workTypeNote;
    private boolean isSelected;

    /**
     * The only constructor. isSelected is not a parameter, so every new instance starts
     * unselected, and worktype is stored without a range check.
     */
    public WorkTypeModel(String workTypeName, int worktype, String note) {
        this.workTypeName = workTypeName;
        this.worktype = worktype;
        this.workTypeNote = note;
    }

    public String getWorkTypeNote() {
        return workTypeNote;
    }

    public void setWorkTypeNote(String workTypeNote) {
        this.workTypeNote = workTypeNote;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }

    public int getWorktype() {
        return worktype;
    }

    public void setWorktype(int worktype) {
        this.worktype = worktype;
    }

}
