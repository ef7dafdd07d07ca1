/*
 * Binds SharePermissionSetActivity's radio group and confirm button from its layout and sends
 * confirm clicks to onViewClicked, which takes no argument, so the clicked view is dropped. The
 * confirm view is kept so unbind can remove its listener. unbind works once: it clears target
 * first, so a second call throws IllegalStateException.
 */
package com.drarorel.eduteachsys.ui.classmanage.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;

public class SharePermissionSetActivity_ViewBinding implements Unbinder {
  private SharePermissionSetActivity target;

  private View btnEnsureView;

  @UiThread
  public SharePermissionSetActivity_ViewBinding(SharePermissionSetActivity target) {
    // Searching the decor view requires the content view to be set first; otherwise the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePermissionSetActivity_ViewBinding(final SharePermissionSetActivity target, View source) {
    this.target = target;

    View view;
    target.rgPermissionSet = Utils.findRequiredViewAsType(source, R.id.rg_permission_set, "field 'rgPermissionSet'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'onViewClicked'");
    target.btnEnsure = Utils.castView(view, R.id.btn_ensure, "field 'btnEnsure'", Button.class);
    btnEnsureView = view;
    // The debouncing listener drops repeat taps until its posted re-enable runs, so a double tap
    // saves and finishes only once.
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
    SharePermissionSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgPermissionSet = null;
    target.btnEnsure = null;

    btnEnsureView.setOnClickListener(null);
    btnEnsureView = null;
  }
}
