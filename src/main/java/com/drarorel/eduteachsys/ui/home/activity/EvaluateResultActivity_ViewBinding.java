/*
 * Binds the views of the EvaluateResultActivity layout to its fields and sends clicks on four of
 * them to onViewClicked: share, add to lesson, no access and evaluate next. The constructor finds
 * each view by id and casts it to the field's type. It keeps each clickable view so unbind can
 * remove its listener. unbind clears the fields and listeners and may run only once.
 */
package com.drarorel.eduteachsys.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;

public class EvaluateResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private EvaluateResultActivity target;

  private View view2131297240;

  private View view2131297231;

  private View view2131296339;

  private View view2131296331;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public EvaluateResultActivity_ViewBinding(EvaluateResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required lookup throws IllegalStateException naming the field when the id is absent or the
   * view has another type. Clicks go through debouncing listeners, which drop a click that arrives
   * before an earlier debounced click has been re-enabled.
   */
  @UiThread
  public EvaluateResultActivity_ViewBinding(final EvaluateResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvStuWorkTitle = Utils.findRequiredViewAsType(source, R.id.tv_stu_work_title, "field 'tvStuWorkTitle'", TextView.class);
    target.tvStuworkWriter = Utils.findRequiredViewAsType(source, R.id.tv_stuwork_writer, "field 'tvStuworkWriter'", TextView.class);
    target.tvStuworkGrade = Utils.findRequiredViewAsType(source, R.id.tv_stuwork_grade, "field 'tvStuworkGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_stuwork_share, "field 'tvStuworkShare' and method 'onViewClicked'");
    target.tvStuworkShare = Utils.castView(view, R.id.tv_stuwork_share, "field 'tvStuworkShare'", Button.class);
    view2131297240 = view;
    // Every listener forwards to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stuwork_add_lesson, "field 'tvStuworkAddLesson' and method 'onViewClicked'");
    target.tvStuworkAddLesson = Utils.castView(view, R.id.tv_stuwork_add_lesson, "field 'tvStuworkAddLesson'", Button.class);
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPassedData = Utils.findRequiredViewAsType(source, R.id.rl_passed_data, "field 'rlPassedData'", RelativeLayout.class);
    target.tvStuworkRemain = Utils.findRequiredViewAsType(source, R.id.tv_stuwork_remain, "field 'tvStuworkRemain'", TextView.class);
    // btnNoAccess and btn_evaluate_next are cast to TextView, matching their field types in the
    // activity, even though their names suggest buttons.
    view = Utils.findRequiredView(source, R.id.btn_no_access, "field 'btnNoAccess' and method 'onViewClicked'");
    target.btnNoAccess = Utils.castView(view, R.id.btn_no_access, "field 'btnNoAccess'", TextView.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_mission_result_data = Utils.findRequiredViewAsType(source, R.id.tv_mission_result_data, "field 'tv_mission_result_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_evaluate_next, "field 'btn_evaluate_next' and method 'onViewClicked'");
    target.btn_evaluate_next = Utils.castView(view, R.id.btn_evaluate_next, "field 'btn_evaluate_next'", TextView.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_mission_result_data = Utils.findRequiredViewAsType(source, R.id.ll_mission_result_data, "field 'll_mission_result_data'", LinearLayout.class);
    target.ivStuworkPush = Utils.findRequiredViewAsType(source, R.id.iv_stuwork_push, "field 'ivStuworkPush'", ImageView.class);
  }

  /**
   * Nulls target first so a second call throws. Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    EvaluateResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStuWorkTitle = null;
    target.tvStuworkWriter = null;
    target.tvStuworkGrade = null;
    target.tvStuworkShare = null;
    target.tvStuworkAddLesson = null;
    target.rlPassedData = null;
    target.tvStuworkRemain = null;
    target.btnNoAccess = null;
    target.tv_mission_result_data = null;
    target.btn_evaluate_next = null;
    target.ll_mission_result_data = null;
    target.ivStuworkPush = null;

    // Removing each listener drops its captured reference to the activity before the stored view
    // is released.
    view2131297240.setOnClickListener(null);
    view2131297240 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
  }
}
