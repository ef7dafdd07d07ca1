/*
 * Connects ClassesFragment's annotated fields and its onViewClicked handler to the views of an
 * inflated layout. The constructor finds each view by id in source, casts it to the field's type
 * and assigns it to the target. The five clickable views are also kept in fields here and given a
 * debouncing listener that forwards to onViewClicked. unbind reverses all of this once: it drops
 * the target, nulls every bound field and detaches the five listeners. A second call to unbind
 * throws.
 */
package com.drarorel.eduteachsys.ui.classes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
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
import com.drarorel.eduteachsys.widget.ScrollableViewpager;

public class ClassesFragment_ViewBinding implements Unbinder {
  /**
   * A null value means the bindings have already been cleared. unbind sets it.
   */
  private ClassesFragment target;

  /**
   * These five references exist only so that unbind can remove their click listeners.
   */
  private View tvClassAllView;
  private View tvClassMineView;
  private View ivScreenView;
  private View btnScreenCancelView;
  private View btnScreenEnsureView;

  @UiThread
  public ClassesFragment_ViewBinding(final ClassesFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from source. The description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_class_all, "field 'tvClassAll' and method 'onViewClicked'");
    target.tvClassAll = Utils.castView(view, R.id.tv_class_all, "field 'tvClassAll'", TextView.class);
    tvClassAllView = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the view to the
    // fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_mine, "field 'tvClassMine' and method 'onViewClicked'");
    target.tvClassMine = Utils.castView(view, R.id.tv_class_mine, "field 'tvClassMine'", TextView.class);
    tvClassMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding use a single call that both finds and casts them, and they are
    // not kept in a field here.
    target.classesTitle = Utils.findRequiredViewAsType(source, R.id.classes_title, "field 'classesTitle'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_screen, "field 'ivScreen' and method 'onViewClicked'");
    target.ivScreen = Utils.castView(view, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    ivScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.rvScreenList = Utils.findRequiredViewAsType(source, R.id.rv_screen_list, "field 'rvScreenList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_screen_cancel, "field 'btnScreenCancel' and method 'onViewClicked'");
    target.btnScreenCancel = Utils.castView(view, R.id.btn_screen_cancel, "field 'btnScreenCancel'", Button.class);
    btnScreenCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_screen_ensure, "field 'btnScreenEnsure' and method 'onViewClicked'");
    target.btnScreenEnsure = Utils.castView(view, R.id.btn_screen_ensure, "field 'btnScreenEnsure'", Button.class);
    btnScreenEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.svClasseContainer = Utils.findRequiredViewAsType(source, R.id.sv_classe_container, "field 'svClasseContainer'", ScrollableViewpager.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassesFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a failure partway through still leaves this
    // binding marked as cleared.
    this.target = null;

    target.tvClassAll = null;
    target.tvClassMine = null;
    target.classesTitle = null;
    target.ivScreen = null;
    target.drawerContent = null;
    target.drawerLayout = null;
    target.rvScreenList = null;
    target.btnScreenCancel = null;
    target.btnScreenEnsure = null;
    target.svClasseContainer = null;
    target.llBottom = null;

    // Removing each listener drops its reference to the fragment, so the views no longer call back
    // into it.
    tvClassAllView.setOnClickListener(null);
    tvClassAllView = null;
    tvClassMineView.setOnClickListener(null);
    tvClassMineView = null;
    ivScreenView.setOnClickListener(null);
    ivScreenView = null;
    btnScreenCancelView.setOnClickListener(null);
    btnScreenCancelView = null;
    btnScreenEnsureView.setOnClickListener(null);
    btnScreenEnsureView = null;
  }
}
