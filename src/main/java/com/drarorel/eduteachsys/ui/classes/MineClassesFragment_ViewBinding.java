/*
 * Binds MineClassesFragment's view fields by id from the root view and routes clicks on the empty
 * container to onViewClicked through a debouncing listener. Each lookup throws if its id is
 * missing or the view has the wrong type. unbind clears the fields and the click listener and can
 * run only once; a second call throws IllegalStateException.
 */
package com.drarorel.eduteachsys.ui.classes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;

public class MineClassesFragment_ViewBinding implements Unbinder {
  private MineClassesFragment target;

  /**
   * Kept separately so that unbind can still remove the click listener after the fragment's field
   * has been cleared.
   */
  private View emptyView;

  @UiThread
  public MineClassesFragment_ViewBinding(final MineClassesFragment target, View source) {
    this.target = target;

    target.elvMineClasses = Utils.findRequiredViewAsType(source, R.id.elv_mine_classes, "field 'elvMineClasses'", ExpandableListView.class);
    target.fl_mine_classes = Utils.findRequiredViewAsType(source, R.id.fl_mine_classes, "field 'fl_mine_classes'", FrameLayout.class);
    target.swipt = Utils.findRequiredViewAsType(source, R.id.swipt, "field 'swipt'", SwipeRefreshLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    // Looked up as a plain View first, so the same view serves both the typed field and the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
    target.empty = Utils.castView(view, R.id.empty, "field 'empty'", LinearLayout.class);
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineClassesFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvMineClasses = null;
    target.fl_mine_classes = null;
    target.swipt = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.empty = null;

    emptyView.setOnClickListener(null);
    emptyView = null;
  }
}
