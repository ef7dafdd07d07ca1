package com.drarorel.eduteachsys.ui.classmanage.model;

import java.io.Serializable;

/**
 * A search result row of the "classify student works" screen; only its checked state is kept.
 */
public class CLassifyStuListModel implements Serializable {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
