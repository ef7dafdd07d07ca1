/*
 * Connects the views of ClassManageActivity's layout to its fields and sends clicks on
 * rl_class_screen to onViewClicked. The constructor looks up each view by id and casts it to the
 * field's type. unbind reverses this by nulling the fields and removing the click listener, and it
 * may run only once.
 */
package com.drarorel.eduteachsys.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;

public class ClassManageActivity_ViewBinding implements Unbinder {
  private ClassManageActivity target;

  private View rlClassScreenView;

  @UiThread
  public ClassManageActivity_ViewBinding(ClassManageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassManageActivity_ViewBinding(final ClassManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    // The view is kept in rlClassScreenView so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.rl_class_screen, "field 'rlClassScreen' and method 'onViewClicked'");
    target.rlClassScreen = Utils.castView(view, R.id.rl_class_screen, "field 'rlClassScreen'", RelativeLayout.class);
    rlClassScreenView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives right after the first, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvClassManage = Utils.findRequiredViewAsType(source, R.id.rv_class_manage, "field 'rvClassManage'", RecyclerView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassManageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassName = null;
    target.rlClassScreen = null;
    target.rvClassManage = null;
    target.emptyImage = null;
    target.loadingProgress = null;
    target.emptyText = null;
    target.empty = null;

    // Removing the listener drops its reference to target, which is captured by the anonymous
    // class.
    rlClassScreenView.setOnClickListener(null);
    rlClassScreenView = null;
  }
}
