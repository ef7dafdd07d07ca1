/*
 * Binds the views of the student-work screen: it finds each one by id in a source view tree, casts
 * it to the type the activity field expects and stores it on the target activity. The
 * single-argument constructor uses the activity window's decor view as that root, so the
 * activity's layout must already be set, or the required lookups throw. One view, the recomment
 * text, also gets a click listener that forwards to target.onViewClicked(). unbind() clears every
 * stored field and detaches that listener, and it may run only once per binding.
 */
package com.drarorel.eduteachsys.ui.imgwork;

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

public class OfficeStuWorkActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; once it is null, the binding counts as cleared, and unbind
     * relies on that to refuse a second call.
     */
    private OfficeStuWorkActivity target;

    /**
     * Keeps the one clickable view bound here so unbind can remove its listener after the target
     * field has been nulled.
     */
    private View view2131297238;

    @UiThread
    public OfficeStuWorkActivity_ViewBinding(OfficeStuWorkActivity target) {
        // Looking up from the decor view reaches every id in the window's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfficeStuWorkActivity_ViewBinding(final OfficeStuWorkActivity target, View source) {
        this.target = target;

        View view;
        target.tvStuworkCommunicate = Utils.findRequiredViewAsType(source, R.id.tv_stuwork_communicate, "field 'tvStuworkCommunicate'", TextView.class);
        target.nsv_office_work = Utils.findRequiredViewAsType(source, R.id.nsv_office_work, "field 'nsv_office_work'", NestedScrollView.class);
        target.tvStuworkMark = Utils.findRequiredViewAsType(source, R.id.tv_stuwork_mark, "field 'tvStuworkMark'", TextView.class);
        target.tvStuworkHistory = Utils.findRequiredViewAsType(source, R.id.tv_stuwork_history, "field 'tvStuworkHistory'", TextView.class);
        // Fetched first as a plain View because the same instance feeds both the typed field and
        // the click listener; the description names both bindings, so an error for a missing id
        // says which one failed.
        view = Utils.findRequiredView(source, R.id.tv_stuwork_recomment, "field 'tvStuworkRecomment' and method 'onViewClicked'");
        target.tvStuworkRecomment = Utils.castView(view, R.id.tv_stuwork_recomment, "field 'tvStuworkRecomment'", TextView.class);
        view2131297238 = view;
        // ButterKnife's debouncing listener ignores further taps until the current one's reset has
        // run on the main thread, so rapid double taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvStuworkShare = Utils.findRequiredViewAsType(source, R.id.tv_stuwork_share, "field 'tvStuworkShare'", TextView.class);
        target.llStuworkBottom = Utils.findRequiredViewAsType(source, R.id.ll_stuwork_bottom, "field 'llStuworkBottom'", LinearLayout.class);
        target.tvStuWorkTitle = Utils.findRequiredViewAsType(source, R.id.tv_stu_work_title, "field 'tvStuWorkTitle'", TextView.class);
        target.tvImgWorkAuthor = Utils.findRequiredViewAsType(source, R.id.tv_img_work_author, "field 'tvImgWorkAuthor'", TextView.class);
        target.tvImgWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_img_work_time, "field 'tvImgWorkTime'", TextView.class);
        target.tvImgWorkPush = Utils.findRequiredViewAsType(source, R.id.tv_img_work_push, "field 'tvImgWorkPush'", ImageView.class);
        target.tvImgWordGrade = Utils.findRequiredViewAsType(source, R.id.tv_img_word_grade, "field 'tvImgWordGrade'", TextView.class);
        target.rvStuworkOffices = Utils.findRequiredViewAsType(source, R.id.rv_stuwork_offices, "field 'rvStuworkOffices'", RecyclerView.class);
        target.tv_img_word_class = Utils.findRequiredViewAsType(source, R.id.tv_img_word_class, "field 'tv_img_word_class'", TextView.class);
        target.tvImgWordLesson = Utils.findRequiredViewAsType(source, R.id.tv_img_word_lesson, "field 'tvImgWordLesson'", TextView.class);
        target.tvImgWordParse = Utils.findRequiredViewAsType(source, R.id.tv_img_word_parse, "field 'tvImgWordParse'", TextView.class);
        target.tvImgWordReadnum = Utils.findRequiredViewAsType(source, R.id.tv_img_word_readnum, "field 'tvImgWordReadnum'", TextView.class);
        target.tvImgWordReadTeacher = Utils.findRequiredViewAsType(source, R.id.tv_img_word_read_teacher, "field 'tvImgWordReadTeacher'", TextView.class);
        // Bound without a type cast because the field is used only as a View.
        target.vwLineRed = Utils.findRequiredView(source, R.id.vw_line_red, "field 'vwLineRed'");
        target.tvEvaluteContent = Utils.findRequiredViewAsType(source, R.id.tv_evalute_content, "field 'tvEvaluteContent'", TextView.class);
        target.tvEvaluateTeacher = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_teacher, "field 'tvEvaluateTeacher'", TextView.class);
        target.rl_evalute = Utils.findRequiredViewAsType(source, R.id.rl_evalute, "field 'rl_evalute'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfficeStuWorkActivity target = this.target;
        // A second unbind fails loudly here instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so the binding stops referencing the activity even if a
        // later step throws.
        this.target = null;

        // Nulling each field releases the view tree while the activity object itself may still be
        // alive.
        target.tvStuworkCommunicate = null;
        target.nsv_office_work = null;
        target.tvStuworkMark = null;
        target.tvStuworkHistory = null;
        target.tvStuworkRecomment = null;
        target.tvStuworkShare = null;
        target.llStuworkBottom = null;
        target.tvStuWorkTitle = null;
        target.tvImgWorkAuthor = null;
        target.tvImgWorkTime = null;
        target.tvImgWorkPush = null;
        target.tvImgWordGrade = null;
        target.rvStuworkOffices = null;
        target.tv_img_word_class = null;
        target.tvImgWordLesson = null;
        target.tvImgWordParse = null;
        target.tvImgWordReadnum = null;
        target.tvImgWordReadTeacher = null;
        target.vwLineRed = null;
        target.tvEvaluteContent = null;
        target.tvEvaluateTeacher = null;
        target.rl_evalute = null;

        // Removing the listener drops the anonymous callback, which holds the activity.
        view2131297238.setOnClickListener(null);
        view2131297238 = null;
    }
}
