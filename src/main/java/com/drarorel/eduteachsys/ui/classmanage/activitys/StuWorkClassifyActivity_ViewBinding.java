/*
 * Binds ten views of the student-work group screen into StuWorkClassifyActivity, using Utils so
 * that a missing ID or a wrong view type fails at bind time. vw_bottom is bound as a plain View
 * with no cast. Only the class-chooser row gets a debounced click listener, and it calls the
 * activity's no-argument onViewClicked. That row is kept in a field so unbind can detach its
 * listener. unbind may run only once, and afterwards every bound field of the activity is null.
 */
package com.drarorel.eduteachsys.ui.classmanage.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;

public class StuWorkClassifyActivity_ViewBinding implements Unbinder {
  private StuWorkClassifyActivity target;

  private View view2131296788;

  @UiThread
  public StuWorkClassifyActivity_ViewBinding(StuWorkClassifyActivity target) {
    // The decor view is the search root, so each bound ID must be in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuWorkClassifyActivity_ViewBinding(final StuWorkClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.rvStuWorkClassify = Utils.findRequiredViewAsType(source, R.id.rv_stu_work_classify, "field 'rvStuWorkClassify'", RecyclerView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyLayout'", LinearLayout.class);
    target.vw_bottom = Utils.findRequiredView(source, R.id.vw_bottom, "field 'vw_bottom'");
    target.sv_stu_group = Utils.findRequiredViewAsType(source, R.id.sv_stu_group, "field 'sv_stu_group'", NestedScrollView.class);
    target.tvClassLable = Utils.findRequiredViewAsType(source, R.id.tv_class_lable, "field 'tvClassLable'", TextView.class);
    target.tvClassSwitch = Utils.findRequiredViewAsType(source, R.id.tv_class_switch, "field 'tvClassSwitch'", TextView.class);
    target.tvClassstr = Utils.findRequiredViewAsType(source, R.id.tv_classstr, "field 'tvClassstr'", TextView.class);
    // The empty layout gets no listener here; the activity sets its own listener on it in
    // setListener.
    view = Utils.findRequiredView(source, R.id.rl_chose_class, "field 'rlChoseClass' and method 'onViewClicked'");
    target.rlChoseClass = Utils.castView(view, R.id.rl_chose_class, "field 'rlChoseClass'", RelativeLayout.class);
    view2131296788 = view;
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
    StuWorkClassifyActivity target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStuWorkClassify = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.mEmptyLayout = null;
    target.vw_bottom = null;
    target.sv_stu_group = null;
    target.tvClassLable = null;
    target.tvClassSwitch = null;
    target.tvClassstr = null;
    target.rlChoseClass = null;

    // Detaching the listener drops the view's reference back to the activity through the anonymous
    // class.
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
  }
}
