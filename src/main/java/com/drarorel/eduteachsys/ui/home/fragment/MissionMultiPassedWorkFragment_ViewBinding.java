/*
 * Links the fragment's view fields to views in the inflated layout and clears them later. The
 * constructor looks up each id and casts it to the field type. unbind nulls every field and can
 * run only once.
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

public class MissionMultiPassedWorkFragment_ViewBinding implements Unbinder {
    private MissionMultiPassedWorkFragment target;

    /**
     * Each lookup throws, naming the field, if the id is missing or the view has a different type.
     */
    @UiThread
    public MissionMultiPassedWorkFragment_ViewBinding(MissionMultiPassedWorkFragment target, View source) {
        this.target = target;

        target.elvStuGroups = Utils.findRequiredViewAsType(source, R.id.elv_stu_groups, "field 'elvStuGroups'", NestedExpandaleListView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.tvRemainTeacherMumbers = Utils.findRequiredViewAsType(source, R.id.tv_remain_teacher_mumbers, "field 'tvRemainTeacherMumbers'", TextView.class);
        target.elvOtherGroups = Utils.findRequiredViewAsType(source, R.id.elv_other_groups, "field 'elvOtherGroups'", NestedExpandaleListView.class);
        target.tvShowOtherData = Utils.findRequiredViewAsType(source, R.id.tv_show_other_data, "field 'tvShowOtherData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing the target before the fields makes a second call throw IllegalStateException
        // instead of clearing again.
        MissionMultiPassedWorkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's list and text fields are null.
        target.elvStuGroups = null;
        target.tvNoData = null;
        target.tvRemainTeacherMumbers = null;
        target.elvOtherGroups = null;
        target.tvShowOtherData = null;
    }
}
