/*
 * Binds StuworkCountActivity's tab strip and pager fields to views by id and clears them on
 * unbind.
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

public class StuworkCountActivity_ViewBinding implements Unbinder {
  private StuworkCountActivity target;

  @UiThread
  public StuworkCountActivity_ViewBinding(StuworkCountActivity target) {
    // Uses the window's decor view as the search root, covering the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuworkCountActivity_ViewBinding(StuworkCountActivity target, View source) {
    this.target = target;

    // Throws if tab_statistics or sv_statistics is missing or not of the named class.
    target.tabStatistics = Utils.findRequiredViewAsType(source, R.id.tab_statistics, "field 'tabStatistics'", TabLayout.class);
    target.svStatistics = Utils.findRequiredViewAsType(source, R.id.sv_statistics, "field 'svStatistics'", ScrollableViewpager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before clearing the fields makes a second unbind throw instead of silently
    // succeeding.
    StuworkCountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabStatistics = null;
    target.svStatistics = null;
  }
}
