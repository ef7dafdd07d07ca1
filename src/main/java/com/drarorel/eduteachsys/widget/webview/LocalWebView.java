/*
 * Replaces the WebView's text-selection action menu with titles chosen by the caller, and sends
 * taps on those items to an ActionSelectListener. Callers set the titles, the long-click type and
 * the listener before a selection starts. Both startActionMode overrides pass the framework's
 * ActionMode through resolveActionMode, which rebuilds the menu and stores the mode so
 * releaseAction or dismissAction can finish it later. linkJSInterface exposes an object whose
 * callback lets page script send a word and sentence to the same listener.
 */
package com.drarorel.eduteachsys.widget.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class LocalWebView extends WebView {

    static String TAG = "com.drarorel.localweblib.CustomActionWebView";
    /**
     * Passed as onlongClickType to setActionList: TYPE_CLICK_TEXT makes the first menu item report
     * its title, while TYPE_CLICK_EDIT makes it trigger a paste.
     */
    public static final int TYPE_CLICK_TEXT = 1001;
    public static final int TYPE_CLICK_EDIT = 1002;

    public LocalWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    public LocalWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalWebView(Context context) {
        super(context);
    }

    private boolean isWork = false;
    public boolean isWork() {
        return isWork;
    }

    public void setWork(boolean work) {
        isWork = work;
    }
    /**
     * The action mode currently shown, kept so releaseAction can finish it; null when none is
     * open.
     */
    ActionMode mActionMode;
    /**
     * Menu titles in display order; only indices 0 and 1 get behaviour, so any further titles just
     * close the menu. For example, ["Translate","Copy"] with TYPE_CLICK_TEXT makes Translate call
     * onClick("Translate","") and Copy call onCopyText.
     */
    List<String> mActionList = new ArrayList<>();
    ActionSelectListener mActionSelectListener;
    private int onlongClickType = TYPE_CLICK_TEXT;

    private ActionMode resolveActionMode(final ActionMode mMode){
        if (mMode != null) {
            Menu mMenu = mMode.getMenu();
            this.mActionMode = mMode;
            // Clearing removes the system's default items, so only the supplied titles are shown.
            mMenu.clear();
            for (int i = 0; i < mActionList.size(); i++) {
                mMenu.add(mActionList.get(i));
            }
            for (int i = 0; i < mMenu.size(); i++) {
                // The anonymous listener needs an effectively final copy of the index.
                final int finalI = i;
                // First item: selected-text action or paste, depending on the long-click type; second item: copy
                mMenu.getItem(i).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        if(finalI == 0 && onlongClickType == TYPE_CLICK_TEXT){
                            // The item's title is passed as the word, not the selected text, and
                            // the sentence is empty.
                            mActionSelectListener.onClick(menuItem.getTitle().toString(), "");
                        }else if(finalI == 0 && onlongClickType == TYPE_CLICK_EDIT){
                            mActionSelectListener.onPaste();
                        }else if(finalI == 1){
                            mActionSelectListener.onCopyText();
                        }
                        // Every tap finishes the mode, which also dismisses the menu.
                        releaseAction();
                        return true;
                    }
                });
            }

        }
        // The mode is returned to the framework; a null mode also clears the stored field.
        return mActionMode = mMode;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return resolveActionMode(super.startActionMode(callback));
    }

    /**
     * The two-argument overload exists from API 23. Routing both overloads through
     * resolveActionMode replaces the menu whichever one the system calls.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return resolveActionMode(super.startActionMode(callback, type));
    }

    private void releaseAction() {
        if (mActionMode != null) {
            mActionMode.finish();
            mActionMode = null;
        }
    }

    @SuppressLint("JavascriptInterface")
    public void linkJSInterface() {
        // Page script reaches the object as window.JSInterface. A newly added interface becomes
        // visible only after the next page load.
        this.addJavascriptInterface(new ActionSelectInterface((LocalWebView) LocalWebView.this), "JSInterface");
    }

    /**
     * The list is stored by reference and read when the next action mode starts.
     */
    public void setActionList(List<String> mActionList, int onlongClickType) {
        this.mActionList = mActionList;
        this.onlongClickType = onlongClickType;
    }

    public void setActionSelectListener(ActionSelectListener mActionSelectListener) {
        this.mActionSelectListener = mActionSelectListener;
    }

    public void dismissAction( ) {
        releaseAction();
    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        // Each branch only logs. Delegating to super keeps scrolling and selection working.
        switch (arg0.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_DOWN:
                Log.i("webdrag", "down");
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i("webdrag", "move");
                break;
            case MotionEvent.ACTION_UP:
                Log.i("webdrag", "up");
                break;
        }
        return super.onTouchEvent(arg0);
    }

    private class ActionSelectInterface {
        LocalWebView mContext;

        ActionSelectInterface(LocalWebView c) {
            mContext = c;

        }

        @JavascriptInterface
        public void callback(String sentence, String word) {
            if (mActionSelectListener != null) {
                mActionSelectListener.onClick(word, sentence);
            }

        }
    }

}
