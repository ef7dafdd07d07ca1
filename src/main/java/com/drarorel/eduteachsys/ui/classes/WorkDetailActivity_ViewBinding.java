/*
 * Connects WorkDetailActivity to its layout by finding each view by id under a root view,
 * type-checking it and storing it in the activity's field. For the seven views that have a click
 * handler, it also installs a listener that forwards to onViewClicked, and it keeps those views so
 * the listeners can be removed later. unbind clears every activity field and listener and can run
 * only once per binding.
 */
package com.drarorel.eduteachsys.ui.classes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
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
import com.drarorel.eduteachsys.widget.MyExpanableListView;

@SuppressWarnings("all")
public class WorkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null means the binding is live; unbind sets it to null to mark it cleared.
   */
  private WorkDetailActivity target;

  /**
   * Kept only so unbind can detach the click listeners installed here.
   */
  private View ibBackView;
  private View ibCloseView;
  private View ibMenuView;
  private View emptyView;
  private View btnEnsureView;
  private View btnPreView;
  private View btnNextView;

  @UiThread
  public WorkDetailActivity_ViewBinding(WorkDetailActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be found
    // once the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkDetailActivity_ViewBinding(final WorkDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    // castView throws if the found view is not of the declared class.
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_menu, "field 'ibMenu' and method 'onViewClicked'");
    target.ibMenu = Utils.castView(view, R.id.ib_menu, "field 'ibMenu'", ImageButton.class);
    ibMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in a single call.
    target.tvHtmlPotTitle = Utils.findRequiredViewAsType(source, R.id.tv_html_pot_title, "field 'tvHtmlPotTitle'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.tvHtmlTitle = Utils.findRequiredViewAsType(source, R.id.tv_html_title, "field 'tvHtmlTitle'", TextView.class);
    target.clHtmlTitle = Utils.findRequiredViewAsType(source, R.id.cl_html_title, "field 'clHtmlTitle'", ConstraintLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
    target.empty = Utils.castView(view, R.id.empty, "field 'empty'", LinearLayout.class);
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity's reflection on VerticalViewPager relies on this ControlScrollViewPager being a
    // VerticalViewPager.
    target.web_view_pager = Utils.findRequiredViewAsType(source, R.id.web_view_pager, "field 'web_view_pager'", ControlScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'onViewClicked'");
    target.btnEnsure = Utils.castView(view, R.id.btn_ensure, "field 'btnEnsure'", ImageButton.class);
    btnEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.rlBottomEdit = Utils.findRequiredViewAsType(source, R.id.rl_bottom_edit, "field 'rlBottomEdit'", RelativeLayout.class);
    target.tvMenuTitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_title, "field 'tvMenuTitle'", TextView.class);
    target.lvMenuList = Utils.findRequiredViewAsType(source, R.id.lv_menu_list, "field 'lvMenuList'", MyExpanableListView.class);
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_pre, "field 'btnPre' and method 'onViewClicked'");
    target.btnPre = Utils.castView(view, R.id.btn_pre, "field 'btnPre'", ImageView.class);
    btnPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ImageView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomButton = Utils.findRequiredViewAsType(source, R.id.ll_bottom_button, "field 'llBottomButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkDetailActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as released even if a later step throws.
    this.target = null;

    // Nulls every view field the constructor filled.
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
    target.web_view_pager = null;
    target.btnEnsure = null;
    target.etNote = null;
    target.rlBottomEdit = null;
    target.tvMenuTitle = null;
    target.lvMenuList = null;
    target.drawerContent = null;
    target.drawerLayout = null;
    target.btnPre = null;
    target.btnNext = null;
    target.llBottomButton = null;

    // Each anonymous listener holds the activity through target, so removing it stops the views
    // from keeping the activity alive.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    ibMenuView.setOnClickListener(null);
    ibMenuView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
    btnEnsureView.setOnClickListener(null);
    btnEnsureView = null;
    btnPreView.setOnClickListener(null);
    btnPreView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
