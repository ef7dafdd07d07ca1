/*
 * Created when ButterKnife.bind runs in QAListFragment.onCreateView. It fills four view fields
 * from the layout, and unbind clears them again.
 */
package com.drarorel.eduteachsys.ui.quesAns;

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

/**
 * Assigns the list and empty-view fields of QAListFragment from the inflated layout.
 */
public class QAListFragment_ViewBinding implements Unbinder {
  private QAListFragment target;

  @UiThread
  public QAListFragment_ViewBinding(QAListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QAListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the fragment reference so this binding no longer holds it.
    this.target = null;

    target.recycleView = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.mEmptyLayout = null;
  }
}
