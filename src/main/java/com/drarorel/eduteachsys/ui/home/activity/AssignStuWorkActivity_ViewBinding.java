/*
 * Binds the views of the homework-assignment activity's layout to the activity's fields and routes
 * four views' clicks to its onViewClicked(View) method. The constructor looks up every required
 * view under one root view, casts it to its declared type and stores it on the activity. The four
 * clickable views are also kept in fields here, so unbind() can later remove their listeners after
 * clearing every field the constructor filled. Construction must happen once the activity's
 * content view exists, and unbind() may run only once per instance.
 */
package com.drarorel.eduteachsys.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;

public class AssignStuWorkActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind(), which also marks this binding as
     * already cleared.
     */
    private AssignStuWorkActivity target;

    /**
     * These four fields keep the views that received a click listener, so unbind() can detach each
     * one; views with no listener are not kept.
     */
    private View view7f090341;
    private View view7f09033f;
    private View view7f090277;
    private View view7f09026d;

    @UiThread
    public AssignStuWorkActivity_ViewBinding(AssignStuWorkActivity target) {
        // Uses the window's decor view as the search root, so lookups cover the whole window; the
        // activity's layout must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssignStuWorkActivity_ViewBinding(final AssignStuWorkActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this description when the id is
        // absent under source, so a layout missing this view fails fast at bind time instead of
        // later with a null field.
        view = Utils.findRequiredView(source, R.id.tv_assign_cancle, "field 'tvAssignCancle' and method 'onViewClicked'");
        target.tvAssignCancle = Utils.castView(view, R.id.tv_assign_cancle, "field 'tvAssignCancle'", TextView.class);
        view7f090341 = view;
        // Every listener here is a ButterKnife DebouncingOnClickListener, which drops a click
        // arriving right after another one so a double tap does not trigger the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views call the same handler, so onViewClicked must tell them
                // apart by the id of the view it receives.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_assign_ensure, "field 'tvAssignEnsure' and method 'onViewClicked'");
        target.tvAssignEnsure = Utils.castView(view, R.id.tv_assign_ensure, "field 'tvAssignEnsure'", TextView.class);
        view7f09033f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the type cast in one step; views bound this
        // way get no listener and so need no field in this class.
        target.etAssingnWorkName = Utils.findRequiredViewAsType(source, R.id.et_assingn_work_name, "field 'etAssingnWorkName'", EditText.class);
        target.rvAssignWorkType = Utils.findRequiredViewAsType(source, R.id.rv_assign_work_type, "field 'rvAssignWorkType'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_change_class_name, "field 'tvChangeClassName' and method 'onViewClicked'");
        target.tvChangeClassName = Utils.castView(view, R.id.tv_change_class_name, "field 'tvChangeClassName'", TextView.class);
        view7f090277 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName' and method 'onViewClicked'");
        target.tvClassName = Utils.castView(view, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        view7f09026d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvAssignWorkGroups = Utils.findRequiredViewAsType(source, R.id.rv_assign_work_groups, "field 'rvAssignWorkGroups'", RecyclerView.class);
        target.swOneWork = Utils.findRequiredViewAsType(source, R.id.sw_one_work, "field 'swOneWork'", Switch.class);
        target.swTeacherAccess = Utils.findRequiredViewAsType(source, R.id.sw_teacher_access, "field 'swTeacherAccess'", Switch.class);
        target.swCheckStuWork = Utils.findRequiredViewAsType(source, R.id.sw_check_stu_work, "field 'swCheckStuWork'", Switch.class);
        target.tv_group_note = Utils.findRequiredViewAsType(source, R.id.tv_group_note, "field 'tv_group_note'", TextView.class);
        target.tvTeamNote = Utils.findRequiredViewAsType(source, R.id.tv_team_note, "field 'tvTeamNote'", TextView.class);
        target.rvAssignWorkTeams = Utils.findRequiredViewAsType(source, R.id.rv_assign_work_teams, "field 'rvAssignWorkTeams'", RecyclerView.class);
        target.llGroupTeams = Utils.findRequiredViewAsType(source, R.id.ll_group_teams, "field 'llGroupTeams'", LinearLayout.class);
        target.tvOneWork = Utils.findRequiredViewAsType(source, R.id.tv_one_work, "field 'tvOneWork'", TextView.class);
        target.tvTeacherAccess = Utils.findRequiredViewAsType(source, R.id.tv_teacher_access, "field 'tvTeacherAccess'", TextView.class);
        target.tvCheckStuWork = Utils.findRequiredViewAsType(source, R.id.tv_check_stu_work, "field 'tvCheckStuWork'", TextView.class);
        // btnRandomPerson is bound as a plain field and gets no click listener from this binding.
        target.btnRandomPerson = Utils.findRequiredViewAsType(source, R.id.btn_random_person, "field 'btnRandomPerson'", Button.class);
        target.noPersonNote = Utils.findRequiredViewAsType(source, R.id.no_person_note, "field 'noPersonNote'", TextView.class);
        target.rvRandomPerson = Utils.findRequiredViewAsType(source, R.id.rv_random_person, "field 'rvRandomPerson'", RecyclerView.class);
        target.llRandomAssign = Utils.findRequiredViewAsType(source, R.id.ll_random_assign, "field 'llRandomAssign'", LinearLayout.class);
        target.etAssingnWorkDetail = Utils.findRequiredViewAsType(source, R.id.et_assingn_work_detail, "field 'etAssingnWorkDetail'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssignStuWorkActivity target = this.target;
        // Because target is cleared just below, a second unbind() call reaches this throw instead
        // of running the clearing steps again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field the constructor set leaves the activity holding no reference to its
        // old view tree.
        target.tvAssignCancle = null;
        target.tvAssignEnsure = null;
        target.etAssingnWorkName = null;
        target.rvAssignWorkType = null;
        target.tvChangeClassName = null;
        target.tvClassName = null;
        target.rvAssignWorkGroups = null;
        target.swOneWork = null;
        target.swTeacherAccess = null;
        target.swCheckStuWork = null;
        target.tv_group_note = null;
        target.tvTeamNote = null;
        target.rvAssignWorkTeams = null;
        target.llGroupTeams = null;
        target.tvOneWork = null;
        target.tvTeacherAccess = null;
        target.tvCheckStuWork = null;
        target.btnRandomPerson = null;
        target.noPersonNote = null;
        target.rvRandomPerson = null;
        target.llRandomAssign = null;
        target.etAssingnWorkDetail = null;

        // The anonymous listeners capture the final target, so detaching them stops these views
        // from keeping the activity reachable; the fields are then cleared too.
        view7f090341.setOnClickListener(null);
        view7f090341 = null;
        view7f09033f.setOnClickListener(null);
        view7f09033f = null;
        view7f090277.setOnClickListener(null);
        view7f090277 = null;
        view7f09026d.setOnClickListener(null);
        view7f09026d = null;
    }
}
