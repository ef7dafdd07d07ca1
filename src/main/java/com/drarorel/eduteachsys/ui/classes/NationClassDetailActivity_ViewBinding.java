/*
 * Looks up the views of a class detail screen by resource id, stores them in the
 * NationClassDetailActivity's fields, and sends clicks on six of those views to the activity's
 * single onViewClicked method. A binding is made with one of the two constructors and ended with
 * unbind. A second unbind call throws an exception. The clickable views are also kept in private
 * fields of this binding. That lets unbind remove their listeners after it has already cleared the
 * activity's own fields.
 */
package com.drarorel.eduteachsys.ui.classes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.widget.MyListView;

public class NationClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled in. Unbind sets this to null, and that null is how
   * a second unbind call is detected.
   */
  private NationClassDetailActivity target;

  /**
   * Each of these six references points to a view that got a click listener. Unbind clears the
   * target's fields before it detaches listeners, so it needs these copies to reach the views.
   */
  private View likeNumClickView;
  private View downloadClickView;
  private View ensureClickView;
  private View detailsOpenClickView;
  private View emptyClickView;
  private View classManageClickView;

  @UiThread
  public NationClassDetailActivity_ViewBinding(NationClassDetailActivity target) {
    // The search root is the window's decor view, so the activity's layout must already be set
    // when this runs. Otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NationClassDetailActivity_ViewBinding(final NationClassDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // absent under source or the view has another type. A layout that lacks any of these ids
    // therefore fails here instead of leaving a null field.
    target.ivDetailClass = Utils.findRequiredViewAsType(source, R.id.iv_detail_class, "field 'ivDetailClass'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvDetailTeacherTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_teacher_title, "field 'tvDetailTeacherTitle'", TextView.class);
    target.lvDetailMenu = Utils.findRequiredViewAsType(source, R.id.rv_detail_menu, "field 'lvDetailMenu'", MyListView.class);
    target.rl_details_stuwork_title = Utils.findRequiredViewAsType(source, R.id.rl_details_stuwork_title, "field 'rl_details_stuwork_title'", RelativeLayout.class);
    target.rvDetailStuWorks = Utils.findRequiredViewAsType(source, R.id.rv_detail_stu_works, "field 'rvDetailStuWorks'", ExpandableListView.class);
    // For a clickable view, the view is found once without a type and then cast. The same
    // reference fills the field and gets the listener, and the message text names both the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.tv_details_like_num, "field 'tvDetailsLikeNum' and method 'onViewClicked'");
    target.tvDetailsLikeNum = Utils.castView(view, R.id.tv_details_like_num, "field 'tvDetailsLikeNum'", TextView.class);
    likeNumClickView = view;
    // The listener captures the final target. All six clickable views call the same onViewClicked,
    // so the clicked view passed in is the only thing that tells the sources apart. The debouncing
    // base class ignores a repeat click that arrives before the main thread's next pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_details_download, "field 'tvDetailsDownload' and method 'onViewClicked'");
    target.tvDetailsDownload = Utils.castView(view, R.id.tv_details_download, "field 'tvDetailsDownload'", TextView.class);
    downloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_ensure, "field 'tvDetailEnsure' and method 'onViewClicked'");
    target.tvDetailEnsure = Utils.castView(view, R.id.tv_detail_ensure, "field 'tvDetailEnsure'", TextView.class);
    ensureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDetailsOpen = Utils.findRequiredViewAsType(source, R.id.tv_details_open, "field 'tvDetailsOpen'", TextView.class);
    target.ivDetailsOpen = Utils.findRequiredViewAsType(source, R.id.iv_details_open, "field 'ivDetailsOpen'", ImageView.class);
    target.tv_no_menu_data = Utils.findRequiredViewAsType(source, R.id.tv_no_menu_data, "field 'tv_no_menu_data'", TextView.class);
    // The whole open/close layout, not only its text and arrow, receives clicks.
    view = Utils.findRequiredView(source, R.id.cl_details_open, "field 'clDetailsOpen' and method 'onViewClicked'");
    target.clDetailsOpen = Utils.castView(view, R.id.cl_details_open, "field 'clDetailsOpen'", ConstraintLayout.class);
    detailsOpenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    // The empty-state container itself is clickable. Its image and text children bound just above
    // have no listener of their own.
    view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
    target.empty = Utils.castView(view, R.id.empty, "field 'empty'", LinearLayout.class);
    emptyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_class_manage, "field 'tv_detail_class_manage' and method 'onViewClicked'");
    target.tv_detail_class_manage = Utils.castView(view, R.id.tv_detail_class_manage, "field 'tv_detail_class_manage'", TextView.class);
    classManageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NationClassDetailActivity target = this.target;
    // Throws on a second call, because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before any other work, so even if a later step throws, the binding already
    // counts as cleared.
    this.target = null;

    // Once these are null, the activity no longer references the views. Code that reads these
    // fields after unbind gets null.
    target.ivDetailClass = null;
    target.tvTitle = null;
    target.tvRange = null;
    target.tvTerm = null;
    target.tvTeacher = null;
    target.tvDetailTeacherTitle = null;
    target.lvDetailMenu = null;
    target.rl_details_stuwork_title = null;
    target.rvDetailStuWorks = null;
    target.tvDetailsLikeNum = null;
    target.tvDetailsDownload = null;
    target.tvDetailEnsure = null;
    target.tvDetailsOpen = null;
    target.ivDetailsOpen = null;
    target.tv_no_menu_data = null;
    target.clDetailsOpen = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.empty = null;
    target.tv_detail_class_manage = null;

    // Each anonymous listener holds a reference to the activity. Detaching them stops any view
    // that outlives the activity from keeping it reachable.
    likeNumClickView.setOnClickListener(null);
    likeNumClickView = null;
    downloadClickView.setOnClickListener(null);
    downloadClickView = null;
    ensureClickView.setOnClickListener(null);
    ensureClickView = null;
    detailsOpenClickView.setOnClickListener(null);
    detailsOpenClickView = null;
    emptyClickView.setOnClickListener(null);
    emptyClickView = null;
    classManageClickView.setOnClickListener(null);
    classManageClickView = null;
  }
}
