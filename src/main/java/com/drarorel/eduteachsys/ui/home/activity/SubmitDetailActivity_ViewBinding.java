/*
 * Looks up the submission detail screen's views under a root view and stores them in the fields of
 * a SubmitDetailActivity, failing the bind if any required id is absent or of the wrong class. The
 * four bottom-bar labels each get a click listener that forwards to the activity's onViewClicked,
 * which decides the direction from the view id. unbind runs once: it nulls every bound field and
 * then detaches the four listeners.
 */
package com.drarorel.eduteachsys.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;

public class SubmitDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected and rejected.
   */
  private SubmitDetailActivity target;

  /**
   * These four references outlive the activity's fields so that unbind can still reach the views
   * to remove their listeners.
   */
  private View tvLeftStuView;

  private View tvPreStuView;

  private View tvNextStuView;

  private View tvRightStuView;

  @UiThread
  public SubmitDetailActivity_ViewBinding(SubmitDetailActivity target) {
    // The decor view is the lookup root here, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitDetailActivity_ViewBinding(final SubmitDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_left_stu, "field 'tvLeftStu' and method 'onViewClicked'");
    target.tvLeftStu = Utils.castView(view, R.id.tv_left_stu, "field 'tvLeftStu'", TextView.class);
    tvLeftStuView = view;
    // Each debounced listener filters rapid repeated taps before calling onViewClicked with the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pre_stu, "field 'tvPreStu' and method 'onViewClicked'");
    target.tvPreStu = Utils.castView(view, R.id.tv_pre_stu, "field 'tvPreStu'", TextView.class);
    tvPreStuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_stu, "field 'tvNextStu' and method 'onViewClicked'");
    target.tvNextStu = Utils.castView(view, R.id.tv_next_stu, "field 'tvNextStu'", TextView.class);
    tvNextStuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_stu, "field 'tvRightStu' and method 'onViewClicked'");
    target.tvRightStu = Utils.castView(view, R.id.tv_right_stu, "field 'tvRightStu'", TextView.class);
    tvRightStuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain required lookup with no listener; the activity only changes its visibility.
    target.rlSubmitBottom = Utils.findRequiredViewAsType(source, R.id.rl_submit_bottom, "field 'rlSubmitBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitDetailActivity target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
    target.tvLeftStu = null;
    target.tvPreStu = null;
    target.tvNextStu = null;
    target.tvRightStu = null;
    target.rlSubmitBottom = null;

    // Runs after the fields are nulled, using the saved references, so listeners no longer point
    // back into the activity.
    tvLeftStuView.setOnClickListener(null);
    tvLeftStuView = null;
    tvPreStuView.setOnClickListener(null);
    tvPreStuView = null;
    tvNextStuView.setOnClickListener(null);
    tvNextStuView = null;
    tvRightStuView.setOnClickListener(null);
    tvRightStuView = null;
  }
}
