/*
 * Generated ButterKnife binder for MisssionMutiUnAccessFragment. It fills three view fields in the
 * constructor and clears them in unbind.
 */
package com.drarorel.eduteachsys.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.widget.NestedExpandaleListView;

public class MisssionMutiUnAccessFragment_ViewBinding implements Unbinder {
  private MisssionMutiUnAccessFragment target;

  @UiThread
  public MisssionMutiUnAccessFragment_ViewBinding(MisssionMutiUnAccessFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has a different type.
    target.elvStuGroups = Utils.findRequiredViewAsType(source, R.id.elv_stu_groups, "field 'elvStuGroups'", NestedExpandaleListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tv_show_other_data = Utils.findRequiredViewAsType(source, R.id.tv_show_other_data, "field 'tv_show_other_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MisssionMutiUnAccessFragment target = this.target;
    // Unbinding works only once; a repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvStuGroups = null;
    target.tvNoData = null;
    target.tv_show_other_data = null;
  }
}
