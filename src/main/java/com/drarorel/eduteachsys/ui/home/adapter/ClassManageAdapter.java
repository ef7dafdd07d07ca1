/*
 * Renders TeamModel entries in item_class_manage rows showing the team name and student count.
 * Course and teacher are shown only in TYPE_FORM_LIST mode. One team can be marked by id through
 * setSeletctID, which redraws the list, and the marker icon is displayed only while edit mode is
 * on. The type given to the constructor fixes the mode for the adapter's life.
 */
package com.drarorel.eduteachsys.ui.home.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.home.model.TeamModel;

public class ClassManageAdapter extends BGARecyclerViewAdapter<TeamModel> {
    /**
     * Values for type. Only TYPE_FORM_LIST is tested, so any other value takes the branch that
     * hides the course.
     */
    public final static int TYPE_FROM_POP = 1055;
    public final static int TYPE_FORM_LIST = 1056;
    private int type;
    /**
     * Starts as an empty string so that the equals call in fillData has a non-null receiver.
     */
    private String teamId = "";
    private boolean isShowEdit=false;

    public ClassManageAdapter(RecyclerView recyclerView, int type) {
        super(recyclerView, R.layout.item_class_manage);
        this.type = type;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TeamModel model) {
        helper.setItemChildClickListener(R.id.rl_class_manage);
        helper.setText(R.id.tv_class_name, model.getTeamName());
        // A team of 30 students shows "30人".
        helper.setText(R.id.tv_mine_class_num, model.getStudentsCount() + "人");
        if (type == TYPE_FORM_LIST) {
            helper.setVisibility(R.id.tv_team_course, View.VISIBLE);
            helper.setText(R.id.tv_team_course, model.getCourseName());
            helper.setText(R.id.tv_team_teacher_name, model.getRealName());
            helper.setVisibility(R.id.tv_team_teacher_name, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_team_course, View.GONE);
        }
        // teamId must not be null; setSeletctID(null) would make this call throw.
        if (teamId.equals(model.getTeamId())) {
            helper.setImageDrawable(R.id.iv_class_chose, ContextCompat.getDrawable(mContext, R.drawable.img_types_light));
        } else {
            helper.setImageDrawable(R.id.iv_class_chose, ContextCompat.getDrawable(mContext, R.drawable.img_types_normal));
        }
        // The icon is always chosen first and then shown or hidden, so turning edit mode on shows
        // the correct mark as soon as rows rebind.
        if (isShowEdit){
            helper.setVisibility(R.id.iv_class_chose,View.VISIBLE);
        }else {
            helper.setVisibility(R.id.iv_class_chose,View.GONE);
        }
    }

    public void setSeletctID(String id) {
        this.teamId = id;
        notifyDataSetChanged();
    }

    public String getSelectId() {
        return teamId;
    }

    public boolean isShowEdit() {
        return isShowEdit;
    }

    /**
     * This does not refresh; callers must notify the adapter for the icons to appear or disappear.
     */
    public void setShowEdit(boolean showEdit) {
        isShowEdit = showEdit;
    }
}
