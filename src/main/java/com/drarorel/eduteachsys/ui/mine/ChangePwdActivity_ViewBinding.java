/*
 * Binds the change-password activity's three password fields, its button and its error text from a
 * source view, and routes button clicks to onViewClicked through a debouncing listener. The button
 * view is kept in view7f090062 so that unbind can detach its listener. Unbind clears every bound
 * field, and a second call throws.
 */
package com.drarorel.eduteachsys.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.widget.StrongEditText;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  private View view7f090062;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", StrongEditText.class);
    target.etNewPwd1 = Utils.findRequiredViewAsType(source, R.id.et_new_pwd1, "field 'etNewPwd1'", StrongEditText.class);
    target.etNewPwd2 = Utils.findRequiredViewAsType(source, R.id.et_new_pwd2, "field 'etNewPwd2'", StrongEditText.class);
    // The button is looked up once as a plain View and then cast for the field, so the same view
    // object gets the field and the click listener.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    view7f090062 = view;
    // The debouncing listener drops clicks that arrive too soon after one it has handled, and this
    // comes on top of any check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tv_error_str = Utils.findRequiredViewAsType(source, R.id.tv_error_str, "field 'tv_error_str'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPwd = null;
    target.etNewPwd1 = null;
    target.etNewPwd2 = null;
    target.button = null;
    target.tv_error_str = null;

    // Detaching the listener drops the button's reference to the activity through the anonymous
    // class, which keeps the activity from being held after unbind.
    view7f090062.setOnClickListener(null);
    view7f090062 = null;
  }
}
