/*
 * Looks up the tab strip and the scrollable pager of AllClassFragment by id in a given root view
 * and stores them in its fields. unbind clears both fields again.
 */
package com.drarorel.eduteachsys.ui.classes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.widget.ScrollableViewpager;

public class AllClassFragment_ViewBinding implements Unbinder {
  private AllClassFragment target;

  @UiThread
  public AllClassFragment_ViewBinding(AllClassFragment target, View source) {
    this.target = target;

    target.tabClasses = Utils.findRequiredViewAsType(source, R.id.tab_classes, "field 'tabClasses'", TabLayout.class);
    target.svClasses = Utils.findRequiredViewAsType(source, R.id.sv_classes, "field 'svClasses'", ScrollableViewpager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllClassFragment target = this.target;
    // target is cleared just below, so a second unbind call fails here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabClasses = null;
    target.svClasses = null;
  }
}
