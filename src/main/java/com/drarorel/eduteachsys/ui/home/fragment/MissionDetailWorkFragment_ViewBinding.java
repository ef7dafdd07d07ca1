/*
 * Links the fragment's annotated view fields to views in the inflated layout, and later clears
 * them. The constructor looks up each id in source and casts the view to the field's type. unbind
 * sets every field back to null and works only once.
 */
package com.drarorel.eduteachsys.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;

public class MissionDetailWorkFragment_ViewBinding implements Unbinder {
    private MissionDetailWorkFragment target;

    /**
     * Each lookup throws if the id is missing from source or the view has a different type. The
     * message names the field that failed.
     */
    @UiThread
    public MissionDetailWorkFragment_ViewBinding(MissionDetailWorkFragment target, View source) {
        this.target = target;

        target.tvWorkCount = Utils.findRequiredViewAsType(source, R.id.tv_work_count, "field 'tvWorkCount'", TextView.class);
        target.tvWorkScreen = Utils.findRequiredViewAsType(source, R.id.tv_work_screen, "field 'tvWorkScreen'", TextView.class);
        target.rvDetailWorks = Utils.findRequiredViewAsType(source, R.id.rv_detail_works, "field 'rvDetailWorks'", RecyclerView.class);
        target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
        target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before anything else. A second
        // call therefore finds null and throws IllegalStateException instead of clearing again.
        MissionDetailWorkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the fragment from holding views once its layout is gone.
        target.tvWorkCount = null;
        target.tvWorkScreen = null;
        target.rvDetailWorks = null;
        target.emptyImage = null;
        target.loadingProgress = null;
        target.emptyText = null;
        target.empty = null;
    }
}
