/*
 * Binds LessonManageActivity's six menu rows, its switch and one further row. A tap on any of the
 * six menu rows goes to the activity's onViewClicked, which chooses the screen by view id. The
 * switch and rlStuworksShow are only looked up: the activity attaches the switch's checked
 * listener itself, and nothing here listens on rlStuworksShow. unbind nulls all eight fields,
 * detaches the six click listeners and may run only once.
 */
package com.drarorel.eduteachsys.ui.classmanage.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;

public class LessonManageActivity_ViewBinding implements Unbinder {
  private LessonManageActivity target;

  /**
   * One holder for each clickable row, six in all, so unbind can remove each row's listener after
   * the activity's fields are cleared.
   */
  private View rlStuAssessView;

  private View rlStuClassifyView;

  private View rlClassifyToclassView;

  private View rlRoundSetView;

  private View rlSharePermissionView;

  private View rlStuworkCountView;

  @UiThread
  public LessonManageActivity_ViewBinding(LessonManageActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonManageActivity_ViewBinding(final LessonManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_stu_assess, "field 'rlStuAssess' and method 'onViewClicked'");
    target.rlStuAssess = Utils.castView(view, R.id.rl_stu_assess, "field 'rlStuAssess'", RelativeLayout.class);
    rlStuAssessView = view;
    // The debouncing listener drops quick repeat taps, so a double tap does not open the same
    // screen twice. Each row uses the same pattern: a required lookup, a typed cast, storing the
    // view, then attaching the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stu_classify, "field 'rlStuClassify' and method 'onViewClicked'");
    target.rlStuClassify = Utils.castView(view, R.id.rl_stu_classify, "field 'rlStuClassify'", RelativeLayout.class);
    rlStuClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_classify_toclass, "field 'rlClassifyToclass' and method 'onViewClicked'");
    target.rlClassifyToclass = Utils.castView(view, R.id.rl_classify_toclass, "field 'rlClassifyToclass'", RelativeLayout.class);
    rlClassifyToclassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_round_set, "field 'rlRoundSet' and method 'onViewClicked'");
    target.rlRoundSet = Utils.castView(view, R.id.rl_round_set, "field 'rlRoundSet'", RelativeLayout.class);
    rlRoundSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_permission, "field 'rlSharePermission' and method 'onViewClicked'");
    target.rlSharePermission = Utils.castView(view, R.id.rl_share_permission, "field 'rlSharePermission'", RelativeLayout.class);
    rlSharePermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No click listener is attached to the switch; it reports changes through the checked-change
    // listener that the activity adds.
    target.swStuworksShow = Utils.findRequiredViewAsType(source, R.id.sw_stuworks_show, "field 'swStuworksShow'", Switch.class);
    // rlStuworksShow is bound for access only and gets no click routing.
    target.rlStuworksShow = Utils.findRequiredViewAsType(source, R.id.rl_stuworks_show, "field 'rlStuworksShow'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_stuwork_count, "field 'rlStuworkCount' and method 'onViewClicked'");
    target.rlStuworkCount = Utils.castView(view, R.id.rl_stuwork_count, "field 'rlStuworkCount'", RelativeLayout.class);
    rlStuworkCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonManageActivity target = this.target;
    // After the first unbind the target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlStuAssess = null;
    target.rlStuClassify = null;
    target.rlClassifyToclass = null;
    target.rlRoundSet = null;
    target.rlSharePermission = null;
    target.swStuworksShow = null;
    target.rlStuworksShow = null;
    target.rlStuworkCount = null;

    // The listeners are removed through the stored views, because the activity's fields for the
    // same rows were already set to null above.
    rlStuAssessView.setOnClickListener(null);
    rlStuAssessView = null;
    rlStuClassifyView.setOnClickListener(null);
    rlStuClassifyView = null;
    rlClassifyToclassView.setOnClickListener(null);
    rlClassifyToclassView = null;
    rlRoundSetView.setOnClickListener(null);
    rlRoundSetView = null;
    rlSharePermissionView.setOnClickListener(null);
    rlSharePermissionView = null;
    rlStuworkCountView.setOnClickListener(null);
    rlStuworkCountView = null;
  }
}
