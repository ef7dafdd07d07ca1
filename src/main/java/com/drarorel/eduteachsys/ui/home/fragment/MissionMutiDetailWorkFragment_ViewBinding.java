/*
 * Generated ButterKnife binder for MissionMutiDetailWorkFragment that copies the views from an
 * inflated layout into the fragment's bound fields. The constructor does every lookup at once, and
 * unbind clears the same fields again.
 */
package com.drarorel.eduteachsys.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.widget.NestedExpandaleListView;

public class MissionMutiDetailWorkFragment_ViewBinding implements Unbinder {
  private MissionMutiDetailWorkFragment target;

  @UiThread
  public MissionMutiDetailWorkFragment_ViewBinding(MissionMutiDetailWorkFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or is the wrong view
    // type. The quoted field name goes into that error message.
    target.elvStuGroups = Utils.findRequiredViewAsType(source, R.id.elv_stu_groups, "field 'elvStuGroups'", NestedExpandaleListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvShowOtherData = Utils.findRequiredViewAsType(source, R.id.tv_show_other_data, "field 'tvShowOtherData'", TextView.class);
    target.elvOtherGroups = Utils.findRequiredViewAsType(source, R.id.elv_other_groups, "field 'elvOtherGroups'", NestedExpandaleListView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvSubmitTeacnum = Utils.findRequiredViewAsType(source, R.id.tv_submit_teacnum, "field 'tvSubmitTeacnum'", TextView.class);
    target.tvSubmitTeacCount = Utils.findRequiredViewAsType(source, R.id.tv_submit_teac_count, "field 'tvSubmitTeacCount'", TextView.class);
    // Uses findRequiredView with no cast because the field is a plain View.
    target.verticelLine = Utils.findRequiredView(source, R.id.verticel_line, "field 'verticelLine'");
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvEvaluateTeacnum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_teacnum, "field 'tvEvaluateTeacnum'", TextView.class);
    target.tvEvaluateTeacCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_teac_count, "field 'tvEvaluateTeacCount'", TextView.class);
    target.tvRemainTeacherMumbers = Utils.findRequiredViewAsType(source, R.id.tv_remain_teacher_mumbers, "field 'tvRemainTeacherMumbers'", TextView.class);
    target.llOtherTeacherData = Utils.findRequiredViewAsType(source, R.id.ll_other_teacher_data, "field 'llOtherTeacherData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MissionMutiDetailWorkFragment target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binder no longer holds the fragment, even if clearing
    // the fields below were interrupted.
    this.target = null;

    target.elvStuGroups = null;
    target.tvNoData = null;
    target.tvShowOtherData = null;
    target.elvOtherGroups = null;
    target.tvSubmit = null;
    target.tvSubmitTeacnum = null;
    target.tvSubmitTeacCount = null;
    target.verticelLine = null;
    target.tvEvaluate = null;
    target.tvEvaluateTeacnum = null;
    target.tvEvaluateTeacCount = null;
    target.tvRemainTeacherMumbers = null;
    target.llOtherTeacherData = null;
  }
}
