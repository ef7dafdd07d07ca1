package com.drarorel.eduteachsys.ui.classes.model;

import java.io.Serializable;

/**
 * One filter option of the "my courses" screen; only its checked state is kept.
 */
public class MineClassScreenModel implements Serializable {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
