/*
 * Connects the SchoolClassDetailActivity to its layout. It finds each view by resource id, stores
 * it in an activity field, and routes clicks on seven views to the activity's onViewClicked
 * method. The screen's views include a scroll view, a teaching-team list, a menu list and an
 * expandable list of student works. There are also two header layouts: clSchoolLayoutOld with
 * ivOldClassBg and tvOldTitle, and rlSchoolLayout. Unbind must be called at most once after
 * construction. It nulls every field set here, then removes each listener through the click-view
 * references this binding keeps.
 */
package com.drarorel.eduteachsys.ui.classes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.widget.MyExpanableListView;
import com.drarorel.eduteachsys.widget.MyListView;

public class SchoolClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings were already
   * cleared.
   */
  private SchoolClassDetailActivity target;

  /**
   * These seven references are kept because unbind clears the matching activity fields before it
   * detaches listeners. Only views that got a click listener are stored here.
   */
  private View likeNumClickView;
  private View downloadClickView;
  private View ensureClickView;
  private View detailsOpenClickView;
  private View emptyClickView;
  private View classManageClickView;
  /**
   * This one has no counterpart in the national class binding, and it holds the work-entry view.
   */
  private View workClickView;

  @UiThread
  public SchoolClassDetailActivity_ViewBinding(SchoolClassDetailActivity target) {
    // Uses the window's decor view as the root, so every id below must exist somewhere in the
    // activity's view tree at the time of this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolClassDetailActivity_ViewBinding(final SchoolClassDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes each of these calls throw IllegalStateException
    // with the quoted field name. Binding is all-or-nothing at construction time.
    target.ivClassBg = Utils.findRequiredViewAsType(source, R.id.iv_class_bg, "field 'ivClassBg'", ImageView.class);
    target.sv_school_details = Utils.findRequiredViewAsType(source, R.id.sv_school_details, "field 'sv_school_details'", ScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl_classes_term = Utils.findRequiredViewAsType(source, R.id.rl_classes_term, "field 'rl_classes_term'", RelativeLayout.class);
    target.rl_school = Utils.findRequiredViewAsType(source, R.id.rl_school, "field 'rl_school'", RelativeLayout.class);
    target.tvClassesTerm = Utils.findRequiredViewAsType(source, R.id.tv_classes_term, "field 'tvClassesTerm'", TextView.class);
    target.tvOpenSchool = Utils.findRequiredViewAsType(source, R.id.tv_open_school, "field 'tvOpenSchool'", TextView.class);
    target.rl_class_teacher = Utils.findRequiredViewAsType(source, R.id.rl_class_teacher, "field 'rl_class_teacher'", RelativeLayout.class);
    target.tvClassTeacher = Utils.findRequiredViewAsType(source, R.id.tv_class_teacher, "field 'tvClassTeacher'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvMaxStudent = Utils.findRequiredViewAsType(source, R.id.tv_max_student, "field 'tvMaxStudent'", TextView.class);
    target.lvDetailMenu = Utils.findRequiredViewAsType(source, R.id.rv_detail_menu, "field 'lvDetailMenu'", MyListView.class);
    target.tv_no_menu_data = Utils.findRequiredViewAsType(source, R.id.tv_no_menu_data, "field 'tv_no_menu_data'", TextView.class);
    target.rl_details_stuwork_title = Utils.findRequiredViewAsType(source, R.id.rl_details_stuwork_title, "field 'rl_details_stuwork_title'", RelativeLayout.class);
    // The student-works list is bound as the app's MyExpanableListView. The layout view with this
    // id must be that class or a subclass, or the cast fails.
    target.rvDetailStuWorks = Utils.findRequiredViewAsType(source, R.id.rv_detail_stu_works, "field 'rvDetailStuWorks'", MyExpanableListView.class);
    // Clickable views are found once without a type and then cast. The same object is stored in
    // the activity field and in the click-view field, and it gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_details_like_num, "field 'tvDetailsLikeNum' and method 'onViewClicked'");
    target.tvDetailsLikeNum = Utils.castView(view, R.id.tv_details_like_num, "field 'tvDetailsLikeNum'", TextView.class);
    likeNumClickView = view;
    // Every listener forwards to the same onViewClicked, passing the clicked view, so that method
    // tells the seven sources apart by the view. The debouncing base class drops a repeat click
    // that comes before the main thread's next pass.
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
    // The teaching-team list is a RecyclerView. This binding only stores it and sets up no adapter
    // or layout manager.
    target.rvTeachTeam = Utils.findRequiredViewAsType(source, R.id.rv_teach_team, "field 'rvTeachTeam'", RecyclerView.class);
    target.tvDetailsOpen = Utils.findRequiredViewAsType(source, R.id.tv_details_open, "field 'tvDetailsOpen'", TextView.class);
    target.ivDetailsOpen = Utils.findRequiredViewAsType(source, R.id.iv_details_open, "field 'ivDetailsOpen'", ImageView.class);
    // Clicks land on the whole open/close container. The text and arrow bound just above are not
    // clickable on their own.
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
    // Only the empty-state container gets a listener, so a tap on its image or text reaches this
    // same listener through the parent.
    view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
    target.empty = Utils.castView(view, R.id.empty, "field 'empty'", LinearLayout.class);
    emptyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_teacher_members = Utils.findRequiredViewAsType(source, R.id.ll_teacher_members, "field 'll_teacher_members'", LinearLayout.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    target.rlSchoolLayout = Utils.findRequiredViewAsType(source, R.id.rl_school_layout, "field 'rlSchoolLayout'", RelativeLayout.class);
    target.ivOldClassBg = Utils.findRequiredViewAsType(source, R.id.iv_old_class_bg, "field 'ivOldClassBg'", ImageView.class);
    target.tvOldTitle = Utils.findRequiredViewAsType(source, R.id.tv_old_title, "field 'tvOldTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail_class_manage, "field 'tv_detail_class_manage' and method 'onViewClicked'");
    target.tv_detail_class_manage = Utils.castView(view, R.id.tv_detail_class_manage, "field 'tv_detail_class_manage'", TextView.class);
    classManageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The work entry is the seventh clickable view and the last one to get a listener. Unbind
    // detaches it last as well.
    view = Utils.findRequiredView(source, R.id.tv_detail_work, "field 'tv_detail_work' and method 'onViewClicked'");
    target.tv_detail_work = Utils.castView(view, R.id.tv_detail_work, "field 'tv_detail_work'", TextView.class);
    workClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three plain lookups come after all listeners are set. If one of them throws, the views
    // already bound keep their listeners, because no unbind has happened.
    target.clSchoolLayoutOld = Utils.findRequiredViewAsType(source, R.id.cl_school_layout_old, "field 'clSchoolLayoutOld'", ConstraintLayout.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    target.iv_open_info = Utils.findRequiredViewAsType(source, R.id.iv_open_info, "field 'iv_open_info'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolClassDetailActivity target = this.target;
    // A second unbind fails here, because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so the binding counts as cleared even if a later step throws.
    this.target = null;

    // Every field the constructor set is reset to null. Activity code that runs after unbind must
    // expect null in any of them.
    target.ivClassBg = null;
    target.sv_school_details = null;
    target.tvTitle = null;
    target.rl_classes_term = null;
    target.rl_school = null;
    target.tvClassesTerm = null;
    target.tvOpenSchool = null;
    target.rl_class_teacher = null;
    target.tvClassTeacher = null;
    target.tvIntroduce = null;
    target.tvMaxStudent = null;
    target.lvDetailMenu = null;
    target.tv_no_menu_data = null;
    target.rl_details_stuwork_title = null;
    target.rvDetailStuWorks = null;
    target.tvDetailsLikeNum = null;
    target.tvDetailsDownload = null;
    target.tvDetailEnsure = null;
    target.rvTeachTeam = null;
    target.tvDetailsOpen = null;
    target.ivDetailsOpen = null;
    target.clDetailsOpen = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.empty = null;
    target.ll_teacher_members = null;
    target.tvRange = null;
    target.tvTerm = null;
    target.tvTeacher = null;
    target.textView13 = null;
    target.rlSchoolLayout = null;
    target.ivOldClassBg = null;
    target.tvOldTitle = null;
    target.tv_detail_class_manage = null;
    target.tv_detail_work = null;
    target.clSchoolLayoutOld = null;
    target.textView9 = null;
    target.iv_open_info = null;

    // Each listener captures the activity. Removing them keeps a view that outlives the screen
    // from holding the activity in memory.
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
    // This listener was attached last in the constructor, so removing it ends the same set of
    // seven listeners.
    workClickView.setOnClickListener(null);
    workClickView = null;
  }
}
