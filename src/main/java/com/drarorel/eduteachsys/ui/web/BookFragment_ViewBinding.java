/*
 * Copies the three views of the bound layout into BookFragment's package fields on construction
 * and nulls them in unbind. The constructor throws if any id is missing or has the wrong type.
 */
package com.drarorel.eduteachsys.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.widget.CustomActionWebView;

/**
 * Binds the three views of fragment_book to BookFragment; unbind clears them once.
 */
public class BookFragment_ViewBinding implements Unbinder {
  private BookFragment target;

  @UiThread
  public BookFragment_ViewBinding(BookFragment target, View source) {
    this.target = target;

    target.fullVideo = Utils.findRequiredViewAsType(source, R.id.full_video, "field 'fullVideo'", FrameLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.tx_webview, "field 'webView'", CustomActionWebView.class);
    target.layoutWeb = Utils.findRequiredViewAsType(source, R.id.layout_web, "field 'layoutWeb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullVideo = null;
    target.webView = null;
    target.layoutWeb = null;
  }
}
