/*
 * Shows and dismisses one loading AlertDialog in response to handler messages, so the dialog work
 * runs on this Handler's Looper whichever thread posts SHOW_PROGRESS_DIALOG or
 * DISMISS_PROGRESS_DIALOG. A SHOW builds the dialog only when none exists. A DISMISS tears it down
 * and clears the reference, so the next SHOW builds a fresh one. The ProgressCancelListener is
 * told only when a cancelable dialog is cancelled.
 */
package com.drarorel.eduteachsys.common.http.subcriber;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.utils.UiUtils;

/**
 * 加载dialog
 */

public class ProgressDialogHandler extends Handler {

    /**
     * Values of Message.what that handleMessage dispatches on; any other value is ignored.
     */
    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    /**
     * Null whenever no dialog is showing; both the show and dismiss paths key off this.
     */
    private AlertDialog pd;
    private boolean cancelable;
    private Context context;
    private ProgressCancelListener mProgressCancelListener;

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener, boolean cancelable) {
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
    }

    private void initProgressDialog() {
        // A second SHOW while the dialog exists does nothing, so repeated requests never stack
        // dialogs.
        if (pd == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog, null);
            LinearLayout llLoading=view.findViewById(R.id.layout_loading);
            llLoading.setVisibility(View.VISIBLE);
            pd=new AlertDialog.Builder(context).setView(view).create();
            pd.setCancelable(cancelable);
            // The size is applied to the window after create(): 200 dp tall by 150 dp wide,
            // converted to pixels.
            WindowManager.LayoutParams params = pd.getWindow().getAttributes();
            params.height = UiUtils.dp2px(context, 200);
            params.width = UiUtils.dp2px(context, 150);
            pd.getWindow().setAttributes(params);
            // When not cancelable the listener is never registered, so onCancelProgress cannot be
            // reached from the dialog.
            if (cancelable) {
                pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mProgressCancelListener.onCancelProgress();
                    }
                });
            }
            // the dialog is created and shown here
            pd.show();
        }
    }

    /**
     * 销毁加载视图
     */
    private void dismissProgressDialog() {
        if (pd != null) {
            pd.dismiss();
            // Clearing the reference makes a repeated DISMISS a no-op and lets a later SHOW
            // rebuild the dialog.
            pd = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}
