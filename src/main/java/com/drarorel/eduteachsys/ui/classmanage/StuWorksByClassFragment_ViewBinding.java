/*
 * Fills StuWorksByClassFragment's bound view fields from its layout by resource id, with
 * ButterKnife's Utils checking that each view exists and has the expected class. unbind nulls
 * those fields and the stored target, so a second call throws.
 */
package com.drarorel.eduteachsys.ui.classmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StuWorksByClassFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private StuWorksByClassFragment target;

  /**
   * The source must contain every id below, including the SmartRefreshLayout at srl_stu_time that
   * the fragment casts its header and footer from.
   */
  @UiThread
  public StuWorksByClassFragment_ViewBinding(StuWorksByClassFragment target, View source) {
    this.target = target;

    target.elvStuwork = Utils.findRequiredViewAsType(source, R.id.elv_stuwork, "field 'elvStuwork'", ExpandableListView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.rv_stu_groups = Utils.findRequiredViewAsType(source, R.id.rv_stu_groups, "field 'rv_stu_groups'", RecyclerView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    // The empty-state container is found under the id empty, while its image and text children use
    // their own ids.
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyLayout'", LinearLayout.class);
    target.tv_top_note = Utils.findRequiredViewAsType(source, R.id.tv_top_note, "field 'tv_top_note'", TextView.class);
    target.rvStuTime = Utils.findRequiredViewAsType(source, R.id.rv_stu_time, "field 'rvStuTime'", RecyclerView.class);
    target.srlStuTime = Utils.findRequiredViewAsType(source, R.id.srl_stu_time, "field 'srlStuTime'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuWorksByClassFragment target = this.target;
    // Reached only on a second unbind, after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that still touches these views sees null, which is why the
    // fragment's delayed runnable checks srlStuTime.
    target.elvStuwork = null;
    target.emptyImage = null;
    target.rv_stu_groups = null;
    target.emptyText = null;
    target.mEmptyLayout = null;
    target.tv_top_note = null;
    target.rvStuTime = null;
    target.srlStuTime = null;
  }
}
