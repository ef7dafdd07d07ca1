/*
 * Fills the task cards of a RecyclerView from CheckMissionModel items. Each card shows the task
 * name and type plus submission and evaluation counts, which are worded differently for tasks that
 * accept multiple works and tasks that accept one. It also decides whether the evaluate button
 * appears and shows only the current user's teams. The constructor's source type controls whether
 * the team and course lines are visible.
 */
package com.drarorel.eduteachsys.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.home.model.CheckMissionModel;
import com.drarorel.eduteachsys.ui.home.model.TeamModel;
import com.drarorel.eduteachsys.utils.SpUtil;

import java.util.List;

/**
 * 使用bga_adapter的任务适配器
 */
public class StuMissionAdapter extends BGARecyclerViewAdapter<CheckMissionModel> {

    /**
     * Source types compared against fromType. These fields are not final, so assigning them
     * changes what every adapter compares against.
     */
    public static int TYPE_FROM_HOME = 1;
    public static int TYPE_FROM_LIST = 2;
    public static int TYPE_FROM_DETAIL = 3;
    private int fromType = -1;

    public StuMissionAdapter(RecyclerView recyclerView, int fromType) {
        super(recyclerView, R.layout.item_stu_mission);
        this.fromType = fromType;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CheckMissionModel model) {
        // Clicks on the card and on its evaluate button are reported as item-child clicks to
        // whoever registered a listener on the adapter.
        helper.setItemChildClickListener(R.id.layout_item_mission);
        helper.setItemChildClickListener(R.id.btn_go_evaluate);
        // The button is hidden first on every bind so a recycled card does not keep a previous
        // task's visible state.
        helper.setVisibility(R.id.btn_go_evaluate, View.GONE);
        helper.setText(R.id.tv_mission_name, model.getMissionName());
        helper.setText(R.id.tv_mission_type, model.getMissionType() == 0 ? "个人任务" : "小组任务");
        if (model.isMultiWorks()) {
            //多篇作品任务
            helper.setText(R.id.tv_evaluate, "待评价");
            helper.setText(R.id.tv_submit_num, "" + model.getCommitStudentWorkCount());
            // Shows the works still waiting for evaluation, e.g. 5 works with 3 checked shows "2
            // 篇".
            helper.setText(R.id.tv_evaluate_num, "" + (model.getStudentWorkCount() - model.getCheckedStudentWorkCount()));
            helper.setText(R.id.tv_submit_count, " 篇");
            helper.setText(R.id.tv_evaluate_count, " 篇");
            helper.setText(R.id.tv_mission_submit_count, "可提交多篇");
        } else {
            // Single-work tasks show ratios instead, e.g. "3/ 5" evaluated.
            helper.setText(R.id.tv_evaluate, "已评价");
            helper.setText(R.id.tv_submit_num, "" + model.getCommitStudentCount());
            helper.setText(R.id.tv_evaluate_num, "" + model.getCheckedStudentWorkCount());
            helper.setText(R.id.tv_submit_count, "/ " + model.getStudentCount());
            helper.setText(R.id.tv_evaluate_count, "/ " + model.getStudentWorkCount());
            helper.setText(R.id.tv_mission_submit_count, "可提交一篇");
        }

        // With 5 works and 3 checked the button becomes visible. With 0 works, or all 5 checked,
        // it stays hidden.
        if (model.getStudentWorkCount() > 0 && model.getCheckedStudentWorkCount() < model.getStudentWorkCount()) {
            helper.setVisibility(R.id.btn_go_evaluate, View.VISIBLE);
        }
        // The team line lists only teams belonging to the logged-in user; a task with no matching
        // teams shows the label followed by nothing.
        helper.setText(R.id.tv_mission_class, "班组：" + handleMissionClass(model.getTeams()));
        helper.setText(R.id.tv_mission_lesson, "课程：" + model.getCourseName());
        // A fromType other than the three source types leaves both lines at their layout or
        // recycled visibility.
        if (fromType == TYPE_FROM_HOME) {
            //主页进来隐藏班级和课程
            helper.setVisibility(R.id.tv_mission_class, View.GONE);
            helper.setVisibility(R.id.tv_mission_lesson, View.GONE);
        } else if (fromType == TYPE_FROM_LIST) {
            helper.setVisibility(R.id.tv_mission_class, View.VISIBLE);
            helper.setVisibility(R.id.tv_mission_lesson, View.VISIBLE);
        } else if (fromType == TYPE_FROM_DETAIL) {
            helper.setVisibility(R.id.tv_mission_class, View.VISIBLE);
            helper.setVisibility(R.id.tv_mission_lesson, View.GONE);
        }
    }

    /**
     * 处理任务所在班级，只保留当前用户的班组
     */
    private String handleMissionClass(List<TeamModel> teams) {
        // A null list gets a fixed placeholder, whereas an empty list returns an empty string.
        if (teams == null) {
            return "暂无可展示班级";
        }
        // Requires SpUtil to hold user info with a user, since the chain is dereferenced without
        // checks.
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < teams.size(); i++) {
            // Teams with an empty name or user id are skipped. For teams A(u1), B(u2), C(u1) and
            // current user u1 the result is "A,C".
            if (!TextUtils.isEmpty(teams.get(i).getTeamName()) && !TextUtils.isEmpty(teams.get(i).getUserId()) && teams.get(i).getUserId().equals(userId)) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(teams.get(i).getTeamName());
            }
        }
        return sb.toString();
    }
}
