/*
 * Callback that a ProgressDialogHandler calls when its cancelable dialog is cancelled.
 */
package com.drarorel.eduteachsys.common.http.subcriber;

public interface ProgressCancelListener {
    void onCancelProgress();
}
