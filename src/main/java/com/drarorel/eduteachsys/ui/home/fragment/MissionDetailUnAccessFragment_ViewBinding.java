/*
 * Connects four views from a fragment's layout to the matching fields of a
 * MissionDetailUnAccessFragment, and disconnects them again on unbind. The constructor looks up
 * each view by id and checks its type. unbind clears the same fields and may run only once for
 * each binding.
 */
package com.drarorel.eduteachsys.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.widget.NestedExpandaleListView;

public class MissionDetailUnAccessFragment_ViewBinding implements Unbinder {
    /**
     * Set while the binding is live; unbind sets it to null, which marks the binding as cleared.
     */
    private MissionDetailUnAccessFragment target;

    @UiThread
    public MissionDetailUnAccessFragment_ViewBinding(MissionDetailUnAccessFragment target, View source) {
        this.target = target;

        // If the id is missing from the layout or the view has another type,
        // findRequiredViewAsType throws with this field's name, so a broken layout fails at bind
        // time.
        target.elvStuGroups = Utils.findRequiredViewAsType(source, R.id.elv_stu_groups, "field 'elvStuGroups'", NestedExpandaleListView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.tvShowOtherData = Utils.findRequiredViewAsType(source, R.id.tv_show_other_data, "field 'tvShowOtherData'", TextView.class);
        target.elvOtherGroups = Utils.findRequiredViewAsType(source, R.id.elv_other_groups, "field 'elvOtherGroups'", NestedExpandaleListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MissionDetailUnAccessFragment target = this.target;
        // A second unbind reaches this throw, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.elvStuGroups = null;
        target.tvNoData = null;
        target.tvShowOtherData = null;
        target.elvOtherGroups = null;
    }
}
