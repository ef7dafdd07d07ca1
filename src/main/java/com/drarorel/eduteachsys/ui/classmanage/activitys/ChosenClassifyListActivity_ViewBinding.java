/*
 * Binds ChosenClassifyListActivity's list and its two buttons from a view tree into the activity's
 * fields, and sends clicks on either button to the activity's single onViewClicked handler. The
 * constructor looks up each required view by id and type and attaches the click listeners. unbind
 * must come later and only once: it clears the activity's fields and detaches the listeners.
 */
package com.drarorel.eduteachsys.ui.classmanage.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;

public class ChosenClassifyListActivity_ViewBinding implements Unbinder {
  private ChosenClassifyListActivity target;

  /**
   * Kept so unbind can remove this button's listener after the activity's field has already been
   * set to null.
   */
  private View btnEnsureEditView;

  private View btnSubmitDataView;

  @UiThread
  public ChosenClassifyListActivity_ViewBinding(ChosenClassifyListActivity target) {
    // Uses the window's decor view as the root for the lookups, so the activity's content view
    // must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChosenClassifyListActivity_ViewBinding(final ChosenClassifyListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvChosenClassifyList = Utils.findRequiredViewAsType(source, R.id.rv_chosen_classify_list, "field 'rvChosenClassifyList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ensure_edit, "field 'btnEnsureEdit' and method 'onViewClicked'");
    target.btnEnsureEdit = Utils.castView(view, R.id.btn_ensure_edit, "field 'btnEnsureEdit'", Button.class);
    btnEnsureEditView = view;
    // A debouncing listener drops rapid repeat taps instead of dispatching each one. The clicked
    // view is passed on so the shared onViewClicked can tell the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_data, "field 'btnSubmitData' and method 'onViewClicked'");
    target.btnSubmitData = Utils.castView(view, R.id.btn_submit_data, "field 'btnSubmitData'", Button.class);
    btnSubmitDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChosenClassifyListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChosenClassifyList = null;
    target.btnEnsureEdit = null;
    target.btnSubmitData = null;

    btnEnsureEditView.setOnClickListener(null);
    btnEnsureEditView = null;
    btnSubmitDataView.setOnClickListener(null);
    btnSubmitDataView = null;
  }
}
