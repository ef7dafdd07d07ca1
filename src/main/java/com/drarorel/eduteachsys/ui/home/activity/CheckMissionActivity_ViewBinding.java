/*
 * Binds the views of the mission-checking screen, including its list, its empty state and a filter
 * drawer, to the activity's fields, and routes ten views' clicks to its onViewClicked(View)
 * method. Six clickable views are stored on the activity as fields and also get a listener; four
 * more (vw_close_type, cl_chose_type, btn_ensure, btn_cancel) only get a listener and never become
 * activity fields. Every clickable view is kept in a field of this class so unbind() can detach
 * its listener. unbind() clears the twenty-five activity fields, then the ten listeners, and may
 * run only once.
 */
package com.drarorel.eduteachsys.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CheckMissionActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null after unbind(), and that null is how a repeated unbind() is
     * detected.
     */
    private CheckMissionActivity target;

    /**
     * One field per clickable view, ten in all, held only so unbind() can call
     * setOnClickListener(null) on each.
     */
    private View view7f090344;
    private View view7f09034b;
    private View view7f09034c;
    private View view7f09034d;
    private View view7f090349;
    private View view7f090345;
    private View view7f0900da;
    private View view7f0900bd;
    private View view7f0900b3;
    private View view7f0900a6;

    @UiThread
    public CheckMissionActivity_ViewBinding(CheckMissionActivity target) {
        // Searches from the window's decor view, so the activity must have set its layout before
        // this runs, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckMissionActivity_ViewBinding(final CheckMissionActivity target, View source) {
        this.target = target;

        View view;
        // Views bound with findRequiredViewAsType are cast to the declared type, here a
        // RecyclerView; a view of another type under this id makes the cast step throw
        // IllegalStateException naming the field.
        target.rvStuworkMissions = Utils.findRequiredViewAsType(source, R.id.rv_stuwork_missions, "field 'rvStuworkMissions'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
        target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
        target.tvStuAccess = Utils.findRequiredViewAsType(source, R.id.tv_stu_access, "field 'tvStuAccess'", TextView.class);
        // The description names both the field and the handler, so if the id is missing the thrown
        // message shows both uses that depend on this view.
        view = Utils.findRequiredView(source, R.id.tv_drawer_access_screen, "field 'tvDrawerAccessScreen' and method 'onViewClicked'");
        target.tvDrawerAccessScreen = Utils.castView(view, R.id.tv_drawer_access_screen, "field 'tvDrawerAccessScreen'", TextView.class);
        view7f090344 = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a fast double
        // tap on a filter header triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same onViewClicked, so the activity must branch on the
                // clicked view's id to know which of the ten views fired.
                target.onViewClicked(p0);
            }
        });
        // Each filter section pairs a label, a clickable header and a RecyclerView; the same
        // pattern repeats for submit, type and course, and only the headers get listeners.
        target.rvScreenAccess = Utils.findRequiredViewAsType(source, R.id.rv_screen_access, "field 'rvScreenAccess'", RecyclerView.class);
        target.tvStuSubmit = Utils.findRequiredViewAsType(source, R.id.tv_stu_submit, "field 'tvStuSubmit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_drawer_submit_screen, "field 'tvDrawerSubmitScreen' and method 'onViewClicked'");
        target.tvDrawerSubmitScreen = Utils.castView(view, R.id.tv_drawer_submit_screen, "field 'tvDrawerSubmitScreen'", TextView.class);
        view7f09034b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvScreenSubmit = Utils.findRequiredViewAsType(source, R.id.rv_screen_submit, "field 'rvScreenSubmit'", RecyclerView.class);
        target.tvStuType = Utils.findRequiredViewAsType(source, R.id.tv_stu_type, "field 'tvStuType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_drawer_type_screen, "field 'tvDrawerTypeScreen' and method 'onViewClicked'");
        target.tvDrawerTypeScreen = Utils.castView(view, R.id.tv_drawer_type_screen, "field 'tvDrawerTypeScreen'", TextView.class);
        view7f09034c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvScreenType = Utils.findRequiredViewAsType(source, R.id.rv_screen_type, "field 'rvScreenType'", RecyclerView.class);
        target.tvStuCourse = Utils.findRequiredViewAsType(source, R.id.tv_stu_course, "field 'tvStuCourse'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_drawer_course_screen, "field 'tvDrawerCourseScreen' and method 'onViewClicked'");
        target.tvDrawerCourseScreen = Utils.castView(view, R.id.tv_drawer_course_screen, "field 'tvDrawerCourseScreen'", TextView.class);
        view7f09034d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvScreenCourse = Utils.findRequiredViewAsType(source, R.id.rv_screen_course, "field 'rvScreenCourse'", RecyclerView.class);
        // The cancel and confirm views of the drawer are both fields and click targets, handled by
        // the same onViewClicked as the headers above.
        view = Utils.findRequiredView(source, R.id.tv_screen_cancel, "field 'tvScreenCancel' and method 'onViewClicked'");
        target.tvScreenCancel = Utils.castView(view, R.id.tv_screen_cancel, "field 'tvScreenCancel'", TextView.class);
        view7f090349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_screen_enseure, "field 'tvScreenEnseure' and method 'onViewClicked'");
        target.tvScreenEnseure = Utils.castView(view, R.id.tv_screen_enseure, "field 'tvScreenEnseure'", TextView.class);
        view7f090345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", RelativeLayout.class);
        // drawerLayout and drawerContent are bound only as fields; this binding adds no drawer
        // listener.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.rl_screen_course = Utils.findRequiredViewAsType(source, R.id.rl_screen_course, "field 'rl_screen_course'", RelativeLayout.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.rlChoseAssignWork = Utils.findRequiredViewAsType(source, R.id.rl_chose_assign_work, "field 'rlChoseAssignWork'", RelativeLayout.class);
        // This view is needed only for its click, so its description mentions just the method and
        // nothing is written to the activity; the reference lives only in this class.
        view = Utils.findRequiredView(source, R.id.vw_close_type, "method 'onViewClicked'");
        view7f0900da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_chose_type, "method 'onViewClicked'");
        view7f0900bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_ensure and btn_cancel are separate from tv_screen_enseure and tv_screen_cancel
        // above; each pair has its own ids and listeners.
        view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onViewClicked'");
        view7f0900b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        view7f0900a6 = view;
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
        CheckMissionActivity target = this.target;
        // Clearing target right after this check makes a second call throw here, before any field
        // or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty-five activity fields set by the constructor are nulled; the four click-only
        // views have no activity field, so none appears in this list.
        target.rvStuworkMissions = null;
        target.mRefreshLayout = null;
        target.emptyImage = null;
        target.loadingProgress = null;
        target.emptyText = null;
        target.empty = null;
        target.tvStuAccess = null;
        target.tvDrawerAccessScreen = null;
        target.rvScreenAccess = null;
        target.tvStuSubmit = null;
        target.tvDrawerSubmitScreen = null;
        target.rvScreenSubmit = null;
        target.tvStuType = null;
        target.tvDrawerTypeScreen = null;
        target.rvScreenType = null;
        target.tvStuCourse = null;
        target.tvDrawerCourseScreen = null;
        target.rvScreenCourse = null;
        target.tvScreenCancel = null;
        target.tvScreenEnseure = null;
        target.drawerContent = null;
        target.drawerLayout = null;
        target.rl_screen_course = null;
        target.radioGroup = null;
        target.rlChoseAssignWork = null;

        // Each of the ten listeners holds the final target, so removing them stops the views from
        // keeping the activity alive; the fields are cleared after so later calls cannot reuse the
        // views.
        view7f090344.setOnClickListener(null);
        view7f090344 = null;
        view7f09034b.setOnClickListener(null);
        view7f09034b = null;
        view7f09034c.setOnClickListener(null);
        view7f09034c = null;
        view7f09034d.setOnClickListener(null);
        view7f09034d = null;
        view7f090349.setOnClickListener(null);
        view7f090349 = null;
        view7f090345.setOnClickListener(null);
        view7f090345 = null;
        // These last four entries are the click-only views, reachable only through this class's
        // fields, so this is the only place their listeners get removed.
        view7f0900da.setOnClickListener(null);
        view7f0900da = null;
        view7f0900bd.setOnClickListener(null);
        view7f0900bd = null;
        view7f0900b3.setOnClickListener(null);
        view7f0900b3 = null;
        view7f0900a6.setOnClickListener(null);
        view7f0900a6 = null;
    }
}
