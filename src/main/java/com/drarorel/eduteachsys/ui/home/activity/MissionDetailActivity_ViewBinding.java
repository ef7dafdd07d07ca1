/*
 * Looks up the detail screen's views under a root view and stores them in the matching fields of a
 * MissionDetailActivity. Each lookup is required and typed, so an id that is absent from the
 * layout, or a view of the wrong class, makes the constructor fail instead of leaving a null
 * field. Two of the views, the evaluate button and the data toggle image, also get click listeners
 * that forward to the activity's single onViewClicked. unbind is the reverse step: it nulls every
 * field it set and detaches both listeners, and it may run only once per binding.
 */
package com.drarorel.eduteachsys.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;

public class MissionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect that it has
   * already run.
   */
  private MissionDetailActivity target;

  /**
   * Kept here as well as in the activity field because unbind clears the activity's fields first
   * and still needs this reference to remove the listener.
   */
  private View btnGoEvaluateView;

  private View ivContralDataView;

  @UiThread
  public MissionDetailActivity_ViewBinding(MissionDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MissionDetailActivity_ViewBinding(final MissionDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which needs both a typed field and a listener and so is
    // looked up untyped first.
    View view;
    target.tvMissionDetailType = Utils.findRequiredViewAsType(source, R.id.tv_mission_detail_type, "field 'tvMissionDetailType'", TextView.class);
    target.tvMissionDetailClass = Utils.findRequiredViewAsType(source, R.id.tv_mission_detail_class, "field 'tvMissionDetailClass'", TextView.class);
    target.tvMissionDetailLesson = Utils.findRequiredViewAsType(source, R.id.tv_mission_detail_lesson, "field 'tvMissionDetailLesson'", TextView.class);
    target.tvMissionDetailOnegroup = Utils.findRequiredViewAsType(source, R.id.tv_mission_detail_onegroup, "field 'tvMissionDetailOnegroup'", TextView.class);
    target.tvMissionDetailTeacherAccess = Utils.findRequiredViewAsType(source, R.id.tv_mission_detail_teacher_access, "field 'tvMissionDetailTeacherAccess'", TextView.class);
    target.tvMissionDetailAllowStuCheck = Utils.findRequiredViewAsType(source, R.id.tv_mission_detail_allow_stu_check, "field 'tvMissionDetailAllowStuCheck'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvMissionName = Utils.findRequiredViewAsType(source, R.id.tv_mission_name, "field 'tvMissionName'", TextView.class);
    // The description text names both the field and the method, so a failed lookup reports both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.btn_go_evaluate, "field 'btnGoEvaluate' and method 'onViewClicked'");
    target.btnGoEvaluate = Utils.castView(view, R.id.btn_go_evaluate, "field 'btnGoEvaluate'", Button.class);
    btnGoEvaluateView = view;
    // A debouncing listener filters rapid repeated taps, so one burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, so the activity must tell the two sources apart by
        // the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvSubmitNum = Utils.findRequiredViewAsType(source, R.id.tv_submit_num, "field 'tvSubmitNum'", TextView.class);
    target.tvSubmitCount = Utils.findRequiredViewAsType(source, R.id.tv_submit_count, "field 'tvSubmitCount'", TextView.class);
    // Stored as a plain View with no cast, so any view class with this id is accepted.
    target.verticelLine = Utils.findRequiredView(source, R.id.verticel_line, "field 'verticelLine'");
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
    target.tvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'tvEvaluateCount'", TextView.class);
    target.llDetailData = Utils.findRequiredViewAsType(source, R.id.ll_detail_data, "field 'llDetailData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_contral_data, "field 'ivContralData' and method 'onViewClicked'");
    target.ivContralData = Utils.castView(view, R.id.iv_contral_data, "field 'ivContralData'", ImageView.class);
    ivContralDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_mission_describe = Utils.findRequiredViewAsType(source, R.id.tv_mission_describe, "field 'tv_mission_describe'", TextView.class);
    target.tvMissionType = Utils.findRequiredViewAsType(source, R.id.tv_mission_type, "field 'tvMissionType'", TextView.class);
    target.tvMissionSubmitCount = Utils.findRequiredViewAsType(source, R.id.tv_mission_submit_count, "field 'tvMissionSubmitCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MissionDetailActivity target = this.target;
    // A second call throws instead of silently re-clearing fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding views of a layout it no longer
    // uses.
    target.tvMissionDetailType = null;
    target.tvMissionDetailClass = null;
    target.tvMissionDetailLesson = null;
    target.tvMissionDetailOnegroup = null;
    target.tvMissionDetailTeacherAccess = null;
    target.tvMissionDetailAllowStuCheck = null;
    target.tabLayout = null;
    target.vp = null;
    target.tvMissionName = null;
    target.btnGoEvaluate = null;
    target.tvSubmit = null;
    target.tvSubmitNum = null;
    target.tvSubmitCount = null;
    target.verticelLine = null;
    target.tvEvaluate = null;
    target.tvEvaluateNum = null;
    target.tvEvaluateCount = null;
    target.llDetailData = null;
    target.ivContralData = null;
    target.tv_mission_describe = null;
    target.tvMissionType = null;
    target.tvMissionSubmitCount = null;

    // Listeners are removed through the saved views because the activity's fields were just set to
    // null.
    btnGoEvaluateView.setOnClickListener(null);
    btnGoEvaluateView = null;
    ivContralDataView.setOnClickListener(null);
    ivContralDataView = null;
  }
}
