/*
 * Performs the ButterKnife view lookups for SubmitWorkFragment: the constructor finds each
 * @BindView view by id inside the source view and stores it on the fragment, and unbind clears
 * those fields once.
 */
package com.drarorel.eduteachsys.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;

public class SubmitWorkFragment_ViewBinding implements Unbinder {
  private SubmitWorkFragment target;

  @UiThread
  public SubmitWorkFragment_ViewBinding(SubmitWorkFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.rvSubmitData = Utils.findRequiredViewAsType(source, R.id.rv_submit_data, "field 'rvSubmitData'", RecyclerView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitWorkFragment target = this.target;
    // A second unbind throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSubmitData = null;
    target.emptyImage = null;
    target.loadingProgress = null;
    target.emptyText = null;
    target.empty = null;
  }
}
