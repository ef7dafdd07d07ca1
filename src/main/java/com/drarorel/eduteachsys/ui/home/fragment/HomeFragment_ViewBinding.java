/*
 * Connects HomeFragment to its layout with ButterKnife. The constructor looks up each view by id
 * inside `source`, stores it in the matching field of the fragment, and wires five clickable views
 * so that each one calls the fragment's `onViewClicked` with the view that was clicked. `unbind`
 * reverses this: it clears every field it set, detaches the five listeners, and refuses a second
 * call. The fragment must not use these fields after unbinding, because they are null by then.
 */
package com.drarorel.eduteachsys.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * References to the five views that have click listeners, kept only so `unbind` can detach those
   * listeners. The `btnEnsure` and `btnCancel` views have no field on the fragment, so these are
   * their only handles.
   */
  private View rvMissionMoreView;

  private View clChoseTypeView;

  private View vwCloseTypeView;

  private View btnEnsureView;

  private View btnCancelView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws an IllegalStateException if the id is missing from `source`
    // or the view has another type. The message includes the quoted description, which names the
    // field that failed.
    target.rvHomeItem = Utils.findRequiredViewAsType(source, R.id.rv_home_item, "field 'rvHomeItem'", RecyclerView.class);
    // A single lookup serves both the `rvMissionMore` field and its click handler, so the view is
    // fetched once, then cast and reused.
    view = Utils.findRequiredView(source, R.id.rv_mission_more, "field 'rvMissionMore' and method 'onViewClicked'");
    target.rvMissionMore = Utils.castView(view, R.id.rv_mission_more, "field 'rvMissionMore'", RelativeLayout.class);
    rvMissionMoreView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks. All five listeners pass the clicked
    // view to the same `onViewClicked`, so the fragment must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvRecentMission = Utils.findRequiredViewAsType(source, R.id.rv_recent_mission, "field 'rvRecentMission'", RecyclerView.class);
    target.rlChoseAssignWork = Utils.findRequiredViewAsType(source, R.id.rl_chose_assign_work, "field 'rlChoseAssignWork'", RelativeLayout.class);
    target.tv_no_mission = Utils.findRequiredViewAsType(source, R.id.tv_no_mission, "field 'tv_no_mission'", TextView.class);
    target.slMissionRefresh = Utils.findRequiredViewAsType(source, R.id.sl_mission_refresh, "field 'slMissionRefresh'", SwipeRefreshLayout.class);
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
    target.rl_home_layout = Utils.findRequiredViewAsType(source, R.id.rl_home_layout, "field 'rl_home_layout'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvChoseStuType = Utils.findRequiredViewAsType(source, R.id.tv_chose_stu_type, "field 'tvChoseStuType'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.cl_chose_type, "field 'clChoseType' and method 'onViewClicked'");
    target.clChoseType = Utils.castView(view, R.id.cl_chose_type, "field 'clChoseType'", ConstraintLayout.class);
    clChoseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // `vwCloseType` is stored as a plain View, so it needs no cast and any widget type with this
    // id is accepted.
    view = Utils.findRequiredView(source, R.id.vw_close_type, "field 'vwCloseType' and method 'onViewClicked'");
    target.vwCloseType = view;
    vwCloseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ensure and cancel buttons are bound only for their click, so nothing is assigned on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onViewClicked'");
    btnEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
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
    // The target is copied and then cleared before any other work, so a second `unbind` call hits
    // the null check and throws "Bindings already cleared."
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHomeItem = null;
    target.rvMissionMore = null;
    target.rvRecentMission = null;
    target.rlChoseAssignWork = null;
    target.tv_no_mission = null;
    target.slMissionRefresh = null;
    target.tvHomeTitle = null;
    target.rl_home_layout = null;
    target.llBottom = null;
    target.tvChoseStuType = null;
    target.linearLayout = null;
    target.linearLayout2 = null;
    target.radioGroup = null;
    target.clChoseType = null;
    target.vwCloseType = null;

    // Detaching each listener stops the views from holding anonymous listeners that still
    // reference the fragment. The stored view is then dropped.
    rvMissionMoreView.setOnClickListener(null);
    rvMissionMoreView = null;
    clChoseTypeView.setOnClickListener(null);
    clChoseTypeView = null;
    vwCloseTypeView.setOnClickListener(null);
    vwCloseTypeView = null;
    btnEnsureView.setOnClickListener(null);
    btnEnsureView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
