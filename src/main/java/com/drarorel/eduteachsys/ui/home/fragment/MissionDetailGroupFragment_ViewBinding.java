/*
 * Binds MissionDetailGroupFragment's view fields to its layout with ButterKnife. The constructor
 * looks up each id in `source` and assigns the matching field, attaching no click listeners.
 * `unbind` nulls those fields and throws if called again. The fragment fields `unbinder`,
 * `tvNoData` and the others appear in both places, so adding or renaming a bound view means
 * changing both the constructor and `unbind`.
 */
package com.drarorel.eduteachsys.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.widget.NestedExpandaleListView;

public class MissionDetailGroupFragment_ViewBinding implements Unbinder {
  private MissionDetailGroupFragment target;

  /**
   * Each lookup throws an IllegalStateException naming the field if the id is missing or the view
   * has another type. `elvOtherGroups` must be a NestedExpandaleListView, not just any
   * ExpandableListView.
   */
  @UiThread
  public MissionDetailGroupFragment_ViewBinding(MissionDetailGroupFragment target, View source) {
    this.target = target;

    target.elvStuGroups = Utils.findRequiredViewAsType(source, R.id.elv_stu_groups, "field 'elvStuGroups'", ExpandableListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvShowOtherData = Utils.findRequiredViewAsType(source, R.id.tv_show_other_data, "field 'tvShowOtherData'", TextView.class);
    target.elvOtherGroups = Utils.findRequiredViewAsType(source, R.id.elv_other_groups, "field 'elvOtherGroups'", NestedExpandaleListView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvSubmitNum = Utils.findRequiredViewAsType(source, R.id.tv_submit_teacnum, "field 'tvSubmitNum'", TextView.class);
    target.tvSubmitCount = Utils.findRequiredViewAsType(source, R.id.tv_submit_teac_count, "field 'tvSubmitCount'", TextView.class);
    // `verticelLine` is kept as a plain View, so no type check is made.
    target.verticelLine = Utils.findRequiredView(source, R.id.verticel_line, "field 'verticelLine'");
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_teacnum, "field 'tvEvaluateNum'", TextView.class);
    target.tvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_teac_count, "field 'tvEvaluateCount'", TextView.class);
    target.tvRemainTeacherMumbers = Utils.findRequiredViewAsType(source, R.id.tv_remain_teacher_mumbers, "field 'tvRemainTeacherMumbers'", TextView.class);
    target.llOtherTeacherData = Utils.findRequiredViewAsType(source, R.id.ll_other_teacher_data, "field 'llOtherTeacherData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so a repeated `unbind` fails at the null check instead of
    // nulling fields twice.
    MissionDetailGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field on the fragment is null, so any later access from its
    // listeners or callbacks would find no view.
    target.elvStuGroups = null;
    target.tvNoData = null;
    target.tvShowOtherData = null;
    target.elvOtherGroups = null;
    target.tvSubmit = null;
    target.tvSubmitNum = null;
    target.tvSubmitCount = null;
    target.verticelLine = null;
    target.tvEvaluate = null;
    target.tvEvaluateNum = null;
    target.tvEvaluateCount = null;
    target.tvRemainTeacherMumbers = null;
    target.llOtherTeacherData = null;
  }
}
