/*
 * Connects DownedHtmlActivity's annotated fields to views in its layout and sends clicks on the
 * back, close and menu buttons to onViewClicked. Each lookup is required: a missing id or a view
 * of the wrong type throws, and the description string names the field or method in the error.
 * unbind undoes all of it, and it may run only once per binding.
 */
package com.drarorel.eduteachsys.down.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.widget.ControlScrollViewPager;
import com.drarorel.eduteachsys.widget.MyListView;

public class DownedHtmlActivity_ViewBinding implements Unbinder {
  private DownedHtmlActivity target;

  /**
   * The three button views are kept so unbind can remove their click listeners after the target's
   * fields have been cleared.
   */
  private View ibBackView;
  private View ibCloseView;
  private View ibMenuView;

  @UiThread
  public DownedHtmlActivity_ViewBinding(DownedHtmlActivity target) {
    // With no explicit root, the whole window's decor view is searched, so any view in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownedHtmlActivity_ViewBinding(final DownedHtmlActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    // The listener filters rapid repeat clicks and then passes the clicked view to onViewClicked,
    // which chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_menu, "field 'ibMenu' and method 'onViewClicked'");
    target.ibMenu = Utils.castView(view, R.id.ib_menu, "field 'ibMenu'", ImageButton.class);
    ibMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These fields have no click handler, so the lookup and the type cast are done in one call.
    target.tvHtmlPotTitle = Utils.findRequiredViewAsType(source, R.id.tv_html_pot_title, "field 'tvHtmlPotTitle'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.tvHtmlTitle = Utils.findRequiredViewAsType(source, R.id.tv_html_title, "field 'tvHtmlTitle'", TextView.class);
    target.clHtmlTitle = Utils.findRequiredViewAsType(source, R.id.cl_html_title, "field 'clHtmlTitle'", ConstraintLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.webViewPager = Utils.findRequiredViewAsType(source, R.id.web_view_pager, "field 'webViewPager'", ControlScrollViewPager.class);
    target.tvMenuTitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_title, "field 'tvMenuTitle'", TextView.class);
    target.lvMenuList = Utils.findRequiredViewAsType(source, R.id.lv_menu_list, "field 'lvMenuList'", MyListView.class);
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.idContainer = Utils.findRequiredViewAsType(source, R.id.id_container, "field 'idContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownedHtmlActivity target = this.target;
    // target is cleared before the fields, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.ibClose = null;
    target.ibMenu = null;
    target.tvHtmlPotTitle = null;
    target.relativeLayout = null;
    target.tvHtmlTitle = null;
    target.clHtmlTitle = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.empty = null;
    target.webViewPager = null;
    target.tvMenuTitle = null;
    target.lvMenuList = null;
    target.drawerContent = null;
    target.drawerLayout = null;
    target.idContainer = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from holding
    // it after unbind.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    ibMenuView.setOnClickListener(null);
    ibMenuView = null;
  }
}
