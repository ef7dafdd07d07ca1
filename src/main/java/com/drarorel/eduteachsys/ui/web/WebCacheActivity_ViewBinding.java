/*
 * Finds the root layout, web view and photo view of a WebCacheActivity by id and assigns them to
 * its fields, throwing if any is missing or of another type; unbind nulls them again and may run
 * only once.
 */
package com.drarorel.eduteachsys.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.widget.CustomActionWebView;
import com.github.chrisbanes.photoview.PhotoView;

public class WebCacheActivity_ViewBinding implements Unbinder {
  private WebCacheActivity target;

  @UiThread
  public WebCacheActivity_ViewBinding(WebCacheActivity target) {
    // Searches the window's decor view, so the ids may sit anywhere in the activity's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebCacheActivity_ViewBinding(WebCacheActivity target, View source) {
    this.target = target;

    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.vwCache = Utils.findRequiredViewAsType(source, R.id.vw_cache, "field 'vwCache'", CustomActionWebView.class);
    target.ivpic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivpic'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebCacheActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.vwCache = null;
    target.ivpic = null;
  }
}
