/*
 * Connects DowningFragment's list, empty image, empty text and empty container to views under the
 * given root, and clears them again on unbind. No click handlers are bound here; the fragment's
 * adapter handles row clicks itself.
 */
package com.drarorel.eduteachsys.down.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;

public class DowningFragment_ViewBinding implements Unbinder {
  private DowningFragment target;

  /**
   * source is the root view returned from the fragment's onCreateView. Each required lookup throws
   * if an id is missing or has the wrong type.
   */
  @UiThread
  public DowningFragment_ViewBinding(DowningFragment target, View source) {
    this.target = target;

    target.rvDowning = Utils.findRequiredViewAsType(source, R.id.rv_downing, "field 'rvDowning'", RecyclerView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DowningFragment target = this.target;
    // The target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDowning = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.empty = null;
  }
}
