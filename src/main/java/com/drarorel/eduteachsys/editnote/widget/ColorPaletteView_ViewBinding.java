/*
 * Finds the LinearLayout with id ll_color_container under a source view and stores it in a
 * ColorPaletteView's llColorContainer field; unbind clears that field again. The one-argument
 * constructor uses the ColorPaletteView itself as the view to search.
 */
package com.drarorel.eduteachsys.editnote.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;

public class ColorPaletteView_ViewBinding implements Unbinder {
  private ColorPaletteView target;

  @UiThread
  public ColorPaletteView_ViewBinding(ColorPaletteView target) {
    this(target, target);
  }

  @UiThread
  public ColorPaletteView_ViewBinding(ColorPaletteView target, View source) {
    this.target = target;

    target.llColorContainer = Utils.findRequiredViewAsType(source, R.id.ll_color_container, "field 'llColorContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorPaletteView target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llColorContainer = null;
  }
}
