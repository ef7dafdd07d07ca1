/*
 * Binds five of ClasssifyToLessonActivity's views, found by id and checked by type, into the
 * activity's @BindView fields. It attaches no listeners, because the activity sets them itself.
 * unbind nulls the same fields and may be called only once.
 */
package com.drarorel.eduteachsys.ui.classmanage.activitys;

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

public class ClasssifyToLessonActivity_ViewBinding implements Unbinder {
  private ClasssifyToLessonActivity target;

  @UiThread
  public ClasssifyToLessonActivity_ViewBinding(ClasssifyToLessonActivity target) {
    // The decor view is the lookup root here, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClasssifyToLessonActivity_ViewBinding(ClasssifyToLessonActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type stops the binding here, before
    // the activity's fields are half filled.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClasssifyToLessonActivity target = this.target;
    // A repeated unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.rvClassify = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.mEmptyLayout = null;
  }
}
