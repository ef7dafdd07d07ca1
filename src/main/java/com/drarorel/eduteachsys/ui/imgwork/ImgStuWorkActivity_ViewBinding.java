/*
 * Looks up the views of ImgStuWorkActivity's layout in a given view tree and stores them in the
 * activity's fields. Utils fails with the quoted field description when a required view is absent
 * or has another type. Four views also get debounced click listeners, and each forwards the
 * clicked view to target.onViewClicked; those four are kept in the view fields so unbind can
 * detach them. unbind drops the target, nulls every bound field and clears the listeners, and a
 * second call throws.
 */
package com.drarorel.eduteachsys.ui.imgwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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

public class ImgStuWorkActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as cleared and makes any further
   * unbind call throw.
   */
  private ImgStuWorkActivity target;

  /**
   * Kept so unbind can remove the click listener set on this view; the same holds for the three
   * view fields below.
   */
  private View view2131297238;

  private View view2131296573;

  private View view2131296572;

  private View view2131296570;

  @UiThread
  public ImgStuWorkActivity_ViewBinding(ImgStuWorkActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgStuWorkActivity_ViewBinding(final ImgStuWorkActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only appears in the exception raised when the id is missing or the
    // view cannot be cast to ScrollView.
    target.sv_img_stu_work = Utils.findRequiredViewAsType(source, R.id.sv_img_stu_work, "field 'sv_img_stu_work'", ScrollView.class);
    target.tvStuworkCommunicate = Utils.findRequiredViewAsType(source, R.id.tv_stuwork_communicate, "field 'tvStuworkCommunicate'", TextView.class);
    target.tvStuworkMark = Utils.findRequiredViewAsType(source, R.id.tv_stuwork_mark, "field 'tvStuworkMark'", TextView.class);
    target.tvStuworkHistory = Utils.findRequiredViewAsType(source, R.id.tv_stuwork_history, "field 'tvStuworkHistory'", TextView.class);
    // This view needs both a field and a listener, so it is found as a plain View first, then cast
    // for the field, and the uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_stuwork_recomment, "field 'tvStuworkRecomment' and method 'onViewClicked'");
    target.tvStuworkRecomment = Utils.castView(view, R.id.tv_stuwork_recomment, "field 'tvStuworkRecomment'", TextView.class);
    view2131297238 = view;
    // The listener captures the final target, so the view keeps the activity reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStuworkShare = Utils.findRequiredViewAsType(source, R.id.tv_stuwork_share, "field 'tvStuworkShare'", TextView.class);
    target.llStuworkBottom = Utils.findRequiredViewAsType(source, R.id.ll_stuwork_bottom, "field 'llStuworkBottom'", LinearLayout.class);
    target.previewPager = Utils.findRequiredViewAsType(source, R.id.preview_pager, "field 'previewPager'", ViewPager.class);
    target.ivImgWorkDelete = Utils.findRequiredViewAsType(source, R.id.iv_img_work_delete, "field 'ivImgWorkDelete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_img_work_share, "field 'ivImgWorkShare' and method 'onViewClicked'");
    target.ivImgWorkShare = Utils.castView(view, R.id.iv_img_work_share, "field 'ivImgWorkShare'", ImageView.class);
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_work_like, "field 'ivImgWorkLike' and method 'onViewClicked'");
    target.ivImgWorkLike = Utils.castView(view, R.id.iv_img_work_like, "field 'ivImgWorkLike'", ImageView.class);
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvStuImgDots = Utils.findRequiredViewAsType(source, R.id.rv_stu_img_dots, "field 'rvStuImgDots'", RecyclerView.class);
    target.tvImgNumProgress = Utils.findRequiredViewAsType(source, R.id.tv_img_num_progress, "field 'tvImgNumProgress'", TextView.class);
    target.tvImgWorkAuthor = Utils.findRequiredViewAsType(source, R.id.tv_img_work_author, "field 'tvImgWorkAuthor'", TextView.class);
    target.tvImgWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_img_work_time, "field 'tvImgWorkTime'", TextView.class);
    // Bound as ImageView, so the activity field of this name must be declared with a compatible
    // type or the cast fails at bind time.
    target.tvImgWorkPush = Utils.findRequiredViewAsType(source, R.id.tv_img_work_push, "field 'tvImgWorkPush'", ImageView.class);
    target.tvImgWordGrade = Utils.findRequiredViewAsType(source, R.id.tv_img_word_grade, "field 'tvImgWordGrade'", TextView.class);
    target.tvImgWordContent = Utils.findRequiredViewAsType(source, R.id.tv_img_word_content, "field 'tvImgWordContent'", TextView.class);
    target.tvImgWordLesson = Utils.findRequiredViewAsType(source, R.id.tv_img_word_lesson, "field 'tvImgWordLesson'", TextView.class);
    target.tv_img_word_class = Utils.findRequiredViewAsType(source, R.id.tv_img_word_class, "field 'tv_img_word_class'", TextView.class);
    target.tvImgWordParse = Utils.findRequiredViewAsType(source, R.id.tv_img_word_parse, "field 'tvImgWordParse'", TextView.class);
    target.tvImgWordReadnum = Utils.findRequiredViewAsType(source, R.id.tv_img_word_readnum, "field 'tvImgWordReadnum'", TextView.class);
    target.tvImgWordReadTeacher = Utils.findRequiredViewAsType(source, R.id.tv_img_word_read_teacher, "field 'tvImgWordReadTeacher'", TextView.class);
    // No cast here: the field receives the view as a plain View.
    target.vwLineRed = Utils.findRequiredView(source, R.id.vw_line_red, "field 'vwLineRed'");
    target.tvEvaluteContent = Utils.findRequiredViewAsType(source, R.id.tv_evalute_content, "field 'tvEvaluteContent'", TextView.class);
    target.tvEvaluateTeacher = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_teacher, "field 'tvEvaluateTeacher'", TextView.class);
    target.rl_evalute = Utils.findRequiredViewAsType(source, R.id.rl_evalute, "field 'rl_evalute'", RelativeLayout.class);
    // The back view has no field in the activity; view2131296570 is the only reference to it and
    // is used solely to detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_img_work_back, "method 'onViewClicked'");
    view2131296570 = view;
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
    // Copied to a local so the fields can still be cleared after this.target is set to null.
    ImgStuWorkActivity target = this.target;
    // Guards against unbinding twice: the first call nulls this.target, so any later call stops
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds its views once the bindings are
    // cleared.
    target.sv_img_stu_work = null;
    target.tvStuworkCommunicate = null;
    target.tvStuworkMark = null;
    target.tvStuworkHistory = null;
    target.tvStuworkRecomment = null;
    target.tvStuworkShare = null;
    target.llStuworkBottom = null;
    target.previewPager = null;
    target.ivImgWorkDelete = null;
    target.ivImgWorkShare = null;
    target.ivImgWorkLike = null;
    target.rvStuImgDots = null;
    target.tvImgNumProgress = null;
    target.tvImgWorkAuthor = null;
    target.tvImgWorkTime = null;
    target.tvImgWorkPush = null;
    target.tvImgWordGrade = null;
    target.tvImgWordContent = null;
    target.tvImgWordLesson = null;
    target.tv_img_word_class = null;
    target.tvImgWordParse = null;
    target.tvImgWordReadnum = null;
    target.tvImgWordReadTeacher = null;
    target.vwLineRed = null;
    target.tvEvaluteContent = null;
    target.tvEvaluateTeacher = null;
    target.rl_evalute = null;

    // Removing the listeners breaks the link from each view back to the captured target before the
    // references are dropped.
    view2131297238.setOnClickListener(null);
    view2131297238 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
  }
}
