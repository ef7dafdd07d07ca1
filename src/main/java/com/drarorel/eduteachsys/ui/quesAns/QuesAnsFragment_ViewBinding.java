/*
 * ButterKnife binding for QuesAnsFragment. The constructor looks up each annotated view by id in
 * the inflated layout, casts it and stores it in the fragment's field. It also wires the three
 * clickable views to onViewClicked through debouncing listeners. It keeps those three views so
 * that unbind can remove their listeners, and unbind nulls every bound field.
 */
package com.drarorel.eduteachsys.ui.quesAns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.widget.ScrollableViewpager;

public class QuesAnsFragment_ViewBinding implements Unbinder {
  private QuesAnsFragment target;

  /**
   * These views are held only so that unbind can detach their click listeners.
   */
  private View classAllView;
  private View classMineView;
  private View screenView;

  @UiThread
  public QuesAnsFragment_ViewBinding(final QuesAnsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_class_all, "field 'tvClassAll' and method 'onViewClicked'");
    target.tvClassAll = Utils.castView(view, R.id.tv_class_all, "field 'tvClassAll'", TextView.class);
    classAllView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then hands the
    // view to onViewClicked, which dispatches by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_mine, "field 'tvClassMine' and method 'onViewClicked'");
    target.tvClassMine = Utils.castView(view, R.id.tv_class_mine, "field 'tvClassMine'", TextView.class);
    classMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.classesTitle = Utils.findRequiredViewAsType(source, R.id.classes_title, "field 'classesTitle'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_screen, "field 'ivScreen' and method 'onViewClicked'");
    target.ivScreen = Utils.castView(view, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    screenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.ques_drawer_content, "field 'drawerContent'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.ques_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.elvScreen = Utils.findRequiredViewAsType(source, R.id.elv_screen, "field 'elvScreen'", ExpandableListView.class);
    target.svQsContainer = Utils.findRequiredViewAsType(source, R.id.sv_qs_container, "field 'svQsContainer'", ScrollableViewpager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuesAnsFragment target = this.target;
    // A second unbind throws, because target is cleared first and this check trips on any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassAll = null;
    target.tvClassMine = null;
    target.classesTitle = null;
    target.ivScreen = null;
    target.drawerContent = null;
    target.drawerLayout = null;
    target.elvScreen = null;
    target.svQsContainer = null;

    // Removing the listeners stops them from calling into the fragment after its views are gone.
    classAllView.setOnClickListener(null);
    classAllView = null;
    classMineView.setOnClickListener(null);
    classMineView = null;
    screenView.setOnClickListener(null);
    screenView = null;
  }
}
