/*
 * Runs once per activity instance on the UI thread, walking the passed-work screen's layout. It
 * fills the activity's fields for the work list and its refresh wrapper, the drawer's group, time
 * and class sections with their lists, the custom time range, the counters and the empty view.
 * Nine of these views are wired to one shared click handler. Lookups run in a fixed sequence, and
 * the first missing or mistyped id throws, so a layout change surfaces at construction. unbind()
 * undoes this in two passes: the activity's fields first, then the listeners through the stored
 * references.
 */
package com.drarorel.eduteachsys.ui.classmanage.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;

/**
 * Binds the views of activity_passed_stu_work to PassedStuWorkActivity and sends the clicks of the
 * screening drawer, the time fields and the empty view to onViewClicked(View); unbind detaches them
 * once.
 */
public class PassedStuWorkActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here makes any further unbind() throw.
   */
  private PassedStuWorkActivity target;

  /**
   * The nine private view fields mirror the nine clickable views, so unbind() can detach each
   * listener directly.
   */
  private View viewTvScreenCancel;

  private View viewTvScreenEnseure;

  private View viewTvWorkGroup;

  private View viewTvDrawerTimeScreen;

  private View viewTvDrawerClassScreen;

  private View viewTvDrawerGroupScreen;

  private View viewEmpty;

  private View viewTvStartTime;

  private View viewTvEndTime;

  @UiThread
  public PassedStuWorkActivity_ViewBinding(PassedStuWorkActivity target) {
    // Searches from the window's decor view, which also holds the drawer and its content, so views
    // inside a closed drawer are found as well.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassedStuWorkActivity_ViewBinding(final PassedStuWorkActivity target, View source) {
    this.target = target;

    View view;
    // The class argument drives castView's check: the list must be the support-library
    // RecyclerView or a subclass, or this throws with the given description.
    target.rvWork = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rvWork'", RecyclerView.class);
    target.slWorkRefresh = Utils.findRequiredViewAsType(source, R.id.sl_work_refresh, "field 'slWorkRefresh'", SwipeRefreshLayout.class);
    target.rvScreenGroup = Utils.findRequiredViewAsType(source, R.id.rv_screen_group, "field 'rvScreenGroup'", RecyclerView.class);
    // The drawer's cancel and confirm views share the one handler below, and onViewClicked tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_screen_cancel, "field 'tvScreenCancel' and method 'onViewClicked'");
    target.tvScreenCancel = Utils.castView(view, R.id.tv_screen_cancel, "field 'tvScreenCancel'", TextView.class);
    viewTvScreenCancel = view;
    // A tap that arrives before the last click has been re-enabled on the main looper is dropped.
    // That gate is shared across every debounced listener, so two drawer buttons tapped together
    // run only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen_enseure, "field 'tvScreenEnseure' and method 'onViewClicked'");
    target.tvScreenEnseure = Utils.castView(view, R.id.tv_screen_enseure, "field 'tvScreenEnseure'", TextView.class);
    viewTvScreenEnseure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views like this one get no listener and so need no private field for unbind().
    target.tv_work_count = Utils.findRequiredViewAsType(source, R.id.tv_work_count, "field 'tv_work_count'", TextView.class);
    target.tvGroupScreen = Utils.findRequiredViewAsType(source, R.id.tv_group_screen, "field 'tvGroupScreen'", TextView.class);
    target.rlTimeGroup = Utils.findRequiredViewAsType(source, R.id.rl_time_group, "field 'rlTimeGroup'", RelativeLayout.class);
    target.tvTimeScreen = Utils.findRequiredViewAsType(source, R.id.tv_time_screen, "field 'tvTimeScreen'", TextView.class);
    target.rvScreenTime = Utils.findRequiredViewAsType(source, R.id.rv_screen_time, "field 'rvScreenTime'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_drawer_time_screen, "field 'tvDrawerTimeScreen' and method 'onViewClicked'");
    target.tvDrawerTimeScreen = Utils.castView(view, R.id.tv_drawer_time_screen, "field 'tvDrawerTimeScreen'", TextView.class);
    viewTvDrawerTimeScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClassScreen = Utils.findRequiredViewAsType(source, R.id.tv_class_screen, "field 'tvClassScreen'", TextView.class);
    target.rlTimeScreen = Utils.findRequiredViewAsType(source, R.id.rl_time_screen, "field 'rlTimeScreen'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_drawer_group_screen, "field 'tvDrawerGroupScreen' and method 'onViewClicked'");
    target.tvDrawerGroupScreen = Utils.castView(view, R.id.tv_drawer_group_screen, "field 'tvDrawerGroupScreen'", TextView.class);
    viewTvDrawerGroupScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTimeClass = Utils.findRequiredViewAsType(source, R.id.rl_time_class, "field 'rlTimeClass'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_drawer_class_screen, "field 'tvDrawerClassScreen' and method 'onViewClicked'");
    target.tvDrawerClassScreen = Utils.castView(view, R.id.tv_drawer_class_screen, "field 'tvDrawerClassScreen'", TextView.class);
    viewTvDrawerClassScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_group, "field 'tvWorkGroup' and method 'onViewClicked'");
    target.tvWorkGroup = Utils.castView(view, R.id.tv_work_group, "field 'tvWorkGroup'", TextView.class);
    viewTvWorkGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast targets the support-library DrawerLayout, so the layout must declare that class or
    // a subclass.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", RelativeLayout.class);
    // The start and end time fields take clicks and reach the same onViewClicked(View), so the
    // handler must also cover their ids.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewTvStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to RelativeLayout, so the element behind this id must be a RelativeLayout or a
    // subclass.
    target.llTopScreen = Utils.findRequiredViewAsType(source, R.id.ll_top_screen, "field 'llTopScreen'", RelativeLayout.class);
    target.rvScreenClass = Utils.findRequiredViewAsType(source, R.id.rv_screen_class, "field 'rvScreenClass'", RecyclerView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    // The empty container itself is the click target and its image and text children get no
    // listeners. Taps on those children reach this container unless a child is made clickable.
    view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
    target.empty = Utils.castView(view, R.id.empty, "field 'empty'", LinearLayout.class);
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last views are plain lookups, but a missing one still throws before the constructor
    // returns.
    target.idContainer = Utils.findRequiredViewAsType(source, R.id.id_container, "field 'idContainer'", LinearLayout.class);
    target.ll_custom_time = Utils.findRequiredViewAsType(source, R.id.ll_custom_time, "field 'll_custom_time'", LinearLayout.class);
    target.tvDot1 = Utils.findRequiredViewAsType(source, R.id.tv_dot1, "field 'tvDot1'", TextView.class);
    target.tvDot2 = Utils.findRequiredViewAsType(source, R.id.tv_dot2, "field 'tvDot2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassedStuWorkActivity target = this.target;
    // The local copy lets target be cleared before any other work, so a second call throws at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty view fields of the activity are set to null here, so activity code that runs
    // after unbind must not touch them.
    target.rvWork = null;
    target.slWorkRefresh = null;
    target.rvScreenGroup = null;
    target.tvScreenCancel = null;
    target.tvScreenEnseure = null;
    target.tv_work_count = null;
    target.tvGroupScreen = null;
    target.rlTimeGroup = null;
    target.tvTimeScreen = null;
    target.rvScreenTime = null;
    target.tvDrawerTimeScreen = null;
    target.tvClassScreen = null;
    target.rlTimeScreen = null;
    target.tvDrawerGroupScreen = null;
    target.rlTimeClass = null;
    target.tvDrawerClassScreen = null;
    target.tvWorkGroup = null;
    target.drawerLayout = null;
    target.drawerContent = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llTopScreen = null;
    target.rvScreenClass = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.empty = null;
    target.idContainer = null;
    target.ll_custom_time = null;
    target.tvDot1 = null;
    target.tvDot2 = null;

    // Listeners come off through the stored references, because the activity's fields are already
    // null at this point.
    viewTvScreenCancel.setOnClickListener(null);
    viewTvScreenCancel = null;
    viewTvScreenEnseure.setOnClickListener(null);
    viewTvScreenEnseure = null;
    viewTvWorkGroup.setOnClickListener(null);
    viewTvWorkGroup = null;
    viewTvDrawerTimeScreen.setOnClickListener(null);
    viewTvDrawerTimeScreen = null;
    viewTvDrawerClassScreen.setOnClickListener(null);
    viewTvDrawerClassScreen = null;
    viewTvDrawerGroupScreen.setOnClickListener(null);
    viewTvDrawerGroupScreen = null;
    // The empty view is detached like the others, as one of the nine stored references.
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
  }
}
