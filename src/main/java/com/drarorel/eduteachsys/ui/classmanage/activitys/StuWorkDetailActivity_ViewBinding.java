/*
 * Finds the activity's web view and full-screen video frame by id and assigns them to its fields,
 * failing at bind time if either is missing or has the wrong type. unbind sets both fields back to
 * null and can succeed only once per binding.
 */
package com.drarorel.eduteachsys.ui.classmanage.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.widget.CustomActionWebView;

public class StuWorkDetailActivity_ViewBinding implements Unbinder {
    private StuWorkDetailActivity target;

    @UiThread
    public StuWorkDetailActivity_ViewBinding(StuWorkDetailActivity target) {
        // Uses the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StuWorkDetailActivity_ViewBinding(StuWorkDetailActivity target, View source) {
        this.target = target;

        target.wvDetail = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'wvDetail'", CustomActionWebView.class);
        target.fullVideo = Utils.findRequiredViewAsType(source, R.id.fullVideo, "field 'fullVideo'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StuWorkDetailActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvDetail = null;
        target.fullVideo = null;
    }
}
