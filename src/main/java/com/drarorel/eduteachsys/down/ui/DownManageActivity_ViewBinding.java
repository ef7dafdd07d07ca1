/*
 * Connects DownManageActivity to its layout. It looks up the tab layout and the pager by id and
 * assigns them to the activity's fields. unbind clears them and may run only once.
 */
package com.drarorel.eduteachsys.down.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.widget.ScrollableViewpager;

public class DownManageActivity_ViewBinding implements Unbinder {
  private DownManageActivity target;

  @UiThread
  public DownManageActivity_ViewBinding(DownManageActivity target) {
    // With no source view given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownManageActivity_ViewBinding(DownManageActivity target, View source) {
    this.target = target;

    target.tabClasses = Utils.findRequiredViewAsType(source, R.id.tab_classes, "field 'tabClasses'", TabLayout.class);
    target.svClasses = Utils.findRequiredViewAsType(source, R.id.sv_classes, "field 'svClasses'", ScrollableViewpager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownManageActivity target = this.target;
    // Throws if the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabClasses = null;
    target.svClasses = null;
  }
}
