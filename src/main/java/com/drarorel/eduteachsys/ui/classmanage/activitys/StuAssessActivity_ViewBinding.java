/*
 * Binds the assessment screen's views into fields of StuAssessActivity, using Utils so that a
 * missing ID or a view of the wrong type fails at bind time. The class-chooser row and the
 * empty-state layout each get a debounced click listener that passes the tapped view to the
 * activity's onViewClicked. Both clickable views are kept in fields so unbind can detach their
 * listeners. unbind may run only once, and afterwards every bound field of the activity is null.
 */
package com.drarorel.eduteachsys.ui.classmanage.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.widget.ScrollableViewpager;

public class StuAssessActivity_ViewBinding implements Unbinder {
  private StuAssessActivity target;

  private View view2131296788;

  private View view2131296421;

  @UiThread
  public StuAssessActivity_ViewBinding(StuAssessActivity target) {
    // The window's decor view is the search root, so each bound ID must be somewhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuAssessActivity_ViewBinding(final StuAssessActivity target, View source) {
    this.target = target;

    View view;
    target.tabAssess = Utils.findRequiredViewAsType(source, R.id.tab_assess, "field 'tabAssess'", TabLayout.class);
    target.svAssess = Utils.findRequiredViewAsType(source, R.id.sv_assess, "field 'svAssess'", ScrollableViewpager.class);
    target.tv_classstr = Utils.findRequiredViewAsType(source, R.id.tv_classstr, "field 'tv_classstr'", TextView.class);
    // Both clickable views share one handler, and the activity tells them apart by the View it
    // receives.
    view = Utils.findRequiredView(source, R.id.rl_chose_class, "field 'rl_chose_class' and method 'onViewClicked'");
    target.rl_chose_class = Utils.castView(view, R.id.rl_chose_class, "field 'rl_chose_class'", RelativeLayout.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
    target.empty = Utils.castView(view, R.id.empty, "field 'empty'", LinearLayout.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StuAssessActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call has already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabAssess = null;
    target.svAssess = null;
    target.tv_classstr = null;
    target.rl_chose_class = null;
    target.emptyText = null;
    target.empty = null;

    // Clearing the listeners drops the reference from each view's anonymous listener to the
    // activity.
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
  }
}
