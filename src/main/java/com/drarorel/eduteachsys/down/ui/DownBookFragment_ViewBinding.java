/*
 * Connects DownBookFragment to its layout. The constructor looks up three required views by id and
 * assigns them to the fragment's fields. unbind clears those fields and can run only once.
 */
package com.drarorel.eduteachsys.down.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.widget.CustomActionWebView;

public class DownBookFragment_ViewBinding implements Unbinder {
  private DownBookFragment target;

  @UiThread
  public DownBookFragment_ViewBinding(DownBookFragment target, View source) {
    this.target = target;

    target.fullVideo = Utils.findRequiredViewAsType(source, R.id.full_video, "field 'fullVideo'", FrameLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.tx_webview, "field 'webView'", CustomActionWebView.class);
    target.layoutWeb = Utils.findRequiredViewAsType(source, R.id.layout_web, "field 'layoutWeb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownBookFragment target = this.target;
    // A second unbind fails here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullVideo = null;
    target.webView = null;
    target.layoutWeb = null;
  }
}
