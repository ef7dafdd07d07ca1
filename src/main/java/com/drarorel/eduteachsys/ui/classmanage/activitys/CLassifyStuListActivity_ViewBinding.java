/*
 * Connects CLassifyStuListActivity's bound fields to views found under a root view, and sends
 * clicks on the add and review buttons to its onViewClicked. The one-argument constructor uses the
 * activity window's decor view as the root. Every lookup is required, so binding fails if an id is
 * missing from the layout. The two clickable views are also kept in this object's own fields, so
 * that unbind can remove their listeners after clearing the activity's fields.
 */
package com.drarorel.eduteachsys.ui.classmanage.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class CLassifyStuListActivity_ViewBinding implements Unbinder {
  private CLassifyStuListActivity target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View tv_add_tolesson;

  private View btn_see_chosen;

  @UiThread
  public CLassifyStuListActivity_ViewBinding(CLassifyStuListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CLassifyStuListActivity_ViewBinding(final CLassifyStuListActivity target, View source) {
    this.target = target;

    target.rvClassifyStulist = Utils.findRequiredViewAsType(source, R.id.rv_classify_stulist, "field 'rvClassifyStulist'", RecyclerView.class);
    target.tvChoseItems = Utils.findRequiredViewAsType(source, R.id.tv_chose_items, "field 'tvChoseItems'", TextView.class);
    target.rlAddTolesson = Utils.findRequiredViewAsType(source, R.id.rl_add_tolesson, "field 'rlAddTolesson'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_tolesson, "field 'tv_add_tolesson' and method 'onViewClicked'");
    target.tv_add_tolesson = Utils.castView(view, R.id.tv_add_tolesson, "field 'tv_add_tolesson'", TextView.class);
    tv_add_tolesson = view;
    // The debouncing listener ignores a click that follows another before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view2;
    view2 = Utils.findRequiredView(source, R.id.btn_see_chosen, "field 'btn_see_chosen' and method 'onViewClicked'");
    target.btn_see_chosen = Utils.castView(view2, R.id.btn_see_chosen, "field 'btn_see_chosen'", Button.class);
    btn_see_chosen = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CLassifyStuListActivity target = this.target;
    // A second call to unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassifyStulist = null;
    target.tvChoseItems = null;
    target.rlAddTolesson = null;
    target.tv_add_tolesson = null;
    target.btn_see_chosen = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.mEmptyLayout = null;

    // Detaching the listeners means a click on a retained view no longer reaches the unbound
    // activity.
    tv_add_tolesson.setOnClickListener(null);
    tv_add_tolesson = null;

    btn_see_chosen.setOnClickListener(null);
    btn_see_chosen = null;

  }
}
