/*
 * Binds FontSettingFragment to its view tree by looking up one required RecyclerView into the
 * fragment's field; no click listeners are set, so unbind only clears that field.
 */
package com.drarorel.eduteachsys.editnote.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;

public class FontSettingFragment_ViewBinding implements Unbinder {
  private FontSettingFragment target;

  @UiThread
  public FontSettingFragment_ViewBinding(FontSettingFragment target, View source) {
    this.target = target;

    // Throws if rv_container is absent or not a RecyclerView, so the field is never left null
    // after binding.
    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FontSettingFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContainer = null;
  }
}
