/*
 * Looks up twenty views of an HtmlActivity by resource id, stores each in the matching activity
 * field, and wires six of them to the activity's onViewClicked handler through Butterknife's
 * debouncing click listener. The constructor does all binding in one pass on the UI thread. unbind
 * reverses it by nulling every activity field and detaching the six listeners. The six clickable
 * views are also kept in private fields of this binder, because unbind still needs them after the
 * activity's references are cleared. unbind may run only once.
 */
package com.drarorel.eduteachsys.ui.web;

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
import com.drarorel.eduteachsys.widget.MyListView;

public class HtmlActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private HtmlActivity target;

  /**
   * Holds a clickable view only so that unbind can remove its listener; the same holds for the
   * five view fields below.
   */
  private View btnEnsureView;

  private View rlBottomEditView;

  private View ibBackView;

  private View ibCloseView;

  private View ibMenuView;

  private View emptyView;

  @UiThread
  public HtmlActivity_ViewBinding(HtmlActivity target) {
    // Uses the window's decor view as the search root, so every id may sit anywhere in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HtmlActivity_ViewBinding(final HtmlActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.web_view_pager = Utils.findRequiredViewAsType(source, R.id.web_view_pager, "field 'web_view_pager'", ControlScrollViewPager.class);
    // For clickable views the lookup and the cast are separate steps, because the raw View is
    // needed both for the typed field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'onViewClicked'");
    target.btnEnsure = Utils.castView(view, R.id.btn_ensure, "field 'btnEnsure'", ImageButton.class);
    btnEnsureView = view;
    // The debouncing listener drops a click that arrives before the main thread has run the
    // re-enable step posted by the previous click, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through unchanged; it is the only argument telling the shared
        // handler which of the six views was tapped.
        target.onViewClicked(p0);
      }
    });
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_edit, "field 'rlBottomEdit' and method 'onViewClicked'");
    target.rlBottomEdit = Utils.castView(view, R.id.rl_bottom_edit, "field 'rlBottomEdit'", RelativeLayout.class);
    rlBottomEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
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
    target.tvHtmlPotTitle = Utils.findRequiredViewAsType(source, R.id.tv_html_pot_title, "field 'tvHtmlPotTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_menu, "field 'ibMenu' and method 'onViewClicked'");
    target.ibMenu = Utils.castView(view, R.id.ib_menu, "field 'ibMenu'", ImageButton.class);
    ibMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.tvHtmlTitle = Utils.findRequiredViewAsType(source, R.id.tv_html_title, "field 'tvHtmlTitle'", TextView.class);
    target.clHtmlTitle = Utils.findRequiredViewAsType(source, R.id.cl_html_title, "field 'clHtmlTitle'", ConstraintLayout.class);
    target.tvMenuTitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_title, "field 'tvMenuTitle'", TextView.class);
    target.lvMenuList = Utils.findRequiredViewAsType(source, R.id.lv_menu_list, "field 'lvMenuList'", MyListView.class);
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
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
    target.tvStuTitle = Utils.findRequiredViewAsType(source, R.id.tv_stu_title, "field 'tvStuTitle'", TextView.class);
    target.lvStuList = Utils.findRequiredViewAsType(source, R.id.lv_stu_list, "field 'lvStuList'", MyExpanableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HtmlActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder no longer references the activity.
    this.target = null;

    target.web_view_pager = null;
    target.btnEnsure = null;
    target.etNote = null;
    target.rlBottomEdit = null;
    target.ibBack = null;
    target.ibClose = null;
    target.tvHtmlPotTitle = null;
    target.ibMenu = null;
    target.relativeLayout = null;
    target.tvHtmlTitle = null;
    target.clHtmlTitle = null;
    target.tvMenuTitle = null;
    target.lvMenuList = null;
    target.drawerContent = null;
    target.drawerLayout = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.empty = null;
    target.tvStuTitle = null;
    target.lvStuList = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer keep it reachable.
    btnEnsureView.setOnClickListener(null);
    btnEnsureView = null;
    rlBottomEditView.setOnClickListener(null);
    rlBottomEditView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    ibMenuView.setOnClickListener(null);
    ibMenuView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
  }
}
