/*
 * Binds each view field of ClassDetailActivity to the view with its id under a root view, using
 * the activity's decor view when no root is given. unbind clears the stored activity and sets
 * every bound field back to null. Each lookup names its field, so a failed lookup reports which
 * field it was for.
 */
package com.drarorel.eduteachsys.ui.classes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;

public class ClassDetailActivity_ViewBinding implements Unbinder {
  private ClassDetailActivity target;

  @UiThread
  public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
    // Searches the whole window from its decor view, so every id below must be inside the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDetailActivity_ViewBinding(ClassDetailActivity target, View source) {
    // The activity reference is kept so that unbind can clear the same fields later.
    this.target = target;

    // findRequiredViewAsType fails if the id is absent under source or the view is not of the
    // given class; the quoted field name goes into that failure message.
    target.tvDetailsLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_details_like_num, "field 'tvDetailsLikeNum'", TextView.class);
    target.tvDetailsDownload = Utils.findRequiredViewAsType(source, R.id.tv_details_download, "field 'tvDetailsDownload'", TextView.class);
    target.tvDetailWork = Utils.findRequiredViewAsType(source, R.id.tv_detail_work, "field 'tvDetailWork'", TextView.class);
    target.tvDetailClassManage = Utils.findRequiredViewAsType(source, R.id.tv_detail_class_manage, "field 'tvDetailClassManage'", TextView.class);
    target.tvDetailEnsure = Utils.findRequiredViewAsType(source, R.id.tv_detail_ensure, "field 'tvDetailEnsure'", TextView.class);
    target.ivClassBg = Utils.findRequiredViewAsType(source, R.id.iv_class_bg, "field 'ivClassBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
    target.rlSchoolLayout = Utils.findRequiredViewAsType(source, R.id.rl_school_layout, "field 'rlSchoolLayout'", RelativeLayout.class);
    target.rvClassesModel = Utils.findRequiredViewAsType(source, R.id.rv_classes_model, "field 'rvClassesModel'", RecyclerView.class);
    target.rlMissionMore = Utils.findRequiredViewAsType(source, R.id.rv_mission_more, "field 'rlMissionMore'", RelativeLayout.class);
    target.rvClassMission = Utils.findRequiredViewAsType(source, R.id.rv_class_mission, "field 'rvClassMission'", RecyclerView.class);
    target.svSchoolDetails = Utils.findRequiredViewAsType(source, R.id.sv_school_details, "field 'svSchoolDetails'", NestedScrollView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    // The last three lookups fill the mission section's empty-state views, separate from the
    // page-level empty overlay bound just above.
    target.missionEmptyImage = Utils.findRequiredViewAsType(source, R.id.class_empty_image, "field 'missionEmptyImage'", ImageView.class);
    target.missionEmptyText = Utils.findRequiredViewAsType(source, R.id.class_empty_text, "field 'missionEmptyText'", TextView.class);
    target.missionEmpty = Utils.findRequiredViewAsType(source, R.id.class_empty, "field 'missionEmpty'", LinearLayout.class);
  }

  /**
   * After this call every bound field of the activity is null, so later view access in the
   * activity needs a fresh bind.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClassDetailActivity target = this.target;
    // target is cleared on the next line, so unbind succeeds only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.tvDetailsLikeNum = null;
    target.tvDetailsDownload = null;
    target.tvDetailWork = null;
    target.tvDetailClassManage = null;
    target.tvDetailEnsure = null;
    target.ivClassBg = null;
    target.tvTitle = null;
    target.tvTeacher = null;
    target.tvRange = null;
    target.tvTerm = null;
    target.rlSchoolLayout = null;
    target.rvClassesModel = null;
    target.rlMissionMore = null;
    target.rvClassMission = null;
    target.svSchoolDetails = null;
    target.emptyImage = null;
    target.loadingProgress = null;
    target.emptyText = null;
    target.empty = null;
    target.missionEmptyImage = null;
    target.missionEmptyText = null;
    target.missionEmpty = null;
  }
}
