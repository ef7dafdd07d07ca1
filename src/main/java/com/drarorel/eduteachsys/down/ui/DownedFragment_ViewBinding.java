/*
 * Connects DownedFragment to its layout. The constructor looks up the RecyclerView and the three
 * empty-state views by id and assigns them to the fragment's fields. unbind nulls all four fields
 * and refuses a second call.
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

public class DownedFragment_ViewBinding implements Unbinder {
  private DownedFragment target;

  /**
   * Each lookup is required and is cast to its declared type, so the layout must contain all four
   * ids with matching view classes.
   */
  @UiThread
  public DownedFragment_ViewBinding(DownedFragment target, View source) {
    this.target = target;

    target.rvDowned = Utils.findRequiredViewAsType(source, R.id.rv_downed, "field 'rvDowned'", RecyclerView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownedFragment target = this.target;
    // The first unbind clears target, so a repeated call ends here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDowned = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.empty = null;
  }
}
