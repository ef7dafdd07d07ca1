/*
 * Binds WorkEvaluateActivity's tab strip and pager to views by id, and clears them on unbind.
 */
package com.drarorel.eduteachsys.ui.classmanage.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.widget.ScrollableViewpager;

public class WorkEvaluateActivity_ViewBinding implements Unbinder {
  private WorkEvaluateActivity target;

  @UiThread
  public WorkEvaluateActivity_ViewBinding(WorkEvaluateActivity target) {
    // Searches from the window's decor view, so any id in the activity's content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkEvaluateActivity_ViewBinding(WorkEvaluateActivity target, View source) {
    this.target = target;

    // Fails with an exception if tab_assess or sv_assess is absent or of another class.
    target.tabAssess = Utils.findRequiredViewAsType(source, R.id.tab_assess, "field 'tabAssess'", TabLayout.class);
    target.svAssess = Utils.findRequiredViewAsType(source, R.id.sv_assess, "field 'svAssess'", ScrollableViewpager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkEvaluateActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabAssess = null;
    target.svAssess = null;
  }
}
