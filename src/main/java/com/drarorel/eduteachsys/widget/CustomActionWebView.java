package com.drarorel.eduteachsys.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * X5 web view whose text-selection menu shows the app's own actions (setActionList). Picking one
 * reads the selected text in the page and hands title and text to the ActionSelectListener; the
 * page bridge for this is added by linkJSInterface(). With an empty action list the system menu
 * stays. The android.webkit twin is widget.webview.LocalWebView.
 */
public class CustomActionWebView extends WebView {
    private static final String JS_NAME = "JSInterface";

    private ActionMode mActionMode;
    private List<String> mActionList = new ArrayList<>();
    private ActionSelectListener mActionSelectListener;

    public CustomActionWebView(Context context) {
        super(context);
    }

    public CustomActionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomActionWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return resolveActionMode(super.startActionMode(callback));
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return resolveActionMode(super.startActionMode(callback, type));
    }

    /** Replaces the items of a new selection menu with the action titles. */
    private ActionMode resolveActionMode(ActionMode mode) {
        mActionMode = mode;
        if (mode == null || mActionList.isEmpty()) {
            return mode;
        }
        Menu menu = mode.getMenu();
        menu.clear();
        for (String title : mActionList) {
            menu.add(title).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    sendSelection(item.getTitle().toString());
                    dismissAction();
                    return true;
                }
            });
        }
        return mode;
    }

    /** Asks the page for the selected text; it comes back through the JS bridge. */
    private void sendSelection(String title) {
        String quoted = title.replace("\\", "\\\\").replace("'", "\\'");
        evaluateJavascript("(function(){var s=window.getSelection?window.getSelection().toString():'';"
                + JS_NAME + ".callback(s,'" + quoted + "');})()", null);
    }

    /** Adds the bridge that reports the selected text; call again after a new page has loaded. */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void linkJSInterface() {
        addJavascriptInterface(new ActionSelectInterface(), JS_NAME);
    }

    /** Titles of the selection menu; the list is kept by reference. */
    public void setActionList(List<String> actionList) {
        mActionList = actionList == null ? new ArrayList<String>() : actionList;
    }

    public void setActionSelectListener(ActionSelectListener listener) {
        mActionSelectListener = listener;
    }

    /** Closes the selection menu if it is open. */
    public void dismissAction() {
        if (mActionMode != null) {
            mActionMode.finish();
            mActionMode = null;
        }
    }

    private class ActionSelectInterface {
        /** Runs on the bridge thread; the listener is called on the UI thread. */
        @JavascriptInterface
        public void callback(final String selected, final String title) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mActionSelectListener != null) {
                        mActionSelectListener.onClick(title, selected);
                    }
                }
            });
        }
    }
}
