/*
 * Only the button gets a listener. The radio group is stored without one, and the activity reads
 * the checked option from it when the button is clicked. The listener calls the activity's
 * no-argument onViewClicked(), so the clicked view is not passed on.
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

/**
 * Binds the round radio group and the confirm button of PublicRoundSetActivity.
 */
public class PublicRoundSetActivity_ViewBinding implements Unbinder {
  private PublicRoundSetActivity target;

  private View btnEnsureView;

  @UiThread
  public PublicRoundSetActivity_ViewBinding(PublicRoundSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicRoundSetActivity_ViewBinding(final PublicRoundSetActivity target, View source) {
    this.target = target;

    View view;
    target.rgRoundSet = Utils.findRequiredViewAsType(source, R.id.rg_round_set, "field 'rgRoundSet'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'onViewClicked'");
    target.btnEnsure = Utils.castView(view, R.id.btn_ensure, "field 'btnEnsure'", Button.class);
    btnEnsureView = view;
    // Debounced, so a quick double tap on confirm runs the handler only once.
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
    PublicRoundSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgRoundSet = null;
    target.btnEnsure = null;

    // Removed through the stored reference, because btnEnsure on the activity is already null at
    // this point.
    btnEnsureView.setOnClickListener(null);
    btnEnsureView = null;
  }
}
