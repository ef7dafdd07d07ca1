/*
 * Connects StuWorkListActivity's annotated fields to the views of its layout and wires four title
 * and move views to its click handlers. The constructor looks up each view by ID and casts it to
 * the field's type, keeping the clickable ones in fields. unbind then sets the activity's fields
 * to null and removes those listeners.
 */
package com.drarorel.eduteachsys.ui.classmanage.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;
import com.tuacy.pinnedheader.PinnedHeaderRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class StuWorkListActivity_ViewBinding implements Unbinder {
  private StuWorkListActivity target;

  /**
   * The four views with click listeners are kept so unbind can detach those listeners after the
   * activity's fields are cleared.
   */
  private View view2131297153;

  private View view2131296992;

  private View view2131296994;

  private View view2131296991;

  @UiThread
  public StuWorkListActivity_ViewBinding(StuWorkListActivity target) {
    // Uses the window's decor view as the root, so every ID is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuWorkListActivity_ViewBinding(final StuWorkListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is absent or the view has the wrong type, so the
    // layout must define every bound ID.
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_move_to, "field 'tvMoveTo' and method 'onViewClicked'");
    target.tvMoveTo = Utils.castView(view, R.id.tv_move_to, "field 'tvMoveTo'", TextView.class);
    view2131297153 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // triggers the move popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The move button calls the no-argument onViewClicked; the three title views call the
        // overload that switches on the view's ID.
        target.onViewClicked();
      }
    });
    target.rvStuWork = Utils.findRequiredViewAsType(source, R.id.rv_stu_work, "field 'rvStuWork'", PinnedHeaderRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg' and method 'onViewClicked'");
    target.titleLeftImg = Utils.castView(view, R.id.title_left_img, "field 'titleLeftImg'", ImageView.class);
    view2131296992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_move, "field 'titleMove' and method 'onViewClicked'");
    target.titleMove = Utils.castView(view, R.id.title_move, "field 'titleMove'", TextView.class);
    view2131296994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_date, "field 'titleDate' and method 'onViewClicked'");
    target.titleDate = Utils.castView(view, R.id.title_date, "field 'titleDate'", TextView.class);
    view2131296991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleMidText = Utils.findRequiredViewAsType(source, R.id.title_mid_text, "field 'titleMidText'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.vwLine = Utils.findRequiredView(source, R.id.vw_line, "field 'vwLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StuWorkListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyImage = null;
    target.emptyText = null;
    target.mEmptyLayout = null;
    target.tvMoveTo = null;
    target.rvStuWork = null;
    target.titleLeftImg = null;
    target.rl_title = null;
    target.titleMove = null;
    target.titleDate = null;
    target.titleMidText = null;
    target.mFlowLayout = null;
    target.vwLine = null;

    // Listeners are removed as well as references, so the views no longer call back into the
    // released activity.
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131296992.setOnClickListener(null);
    view2131296992 = null;
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
  }
}
