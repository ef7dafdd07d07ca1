/*
 * Binds each TeamModel to an item_work_type row for picking a group. The row shows the team name
 * with its student count, the responsible teacher's name, and one of three selection icons. Taps
 * on the row container are reported as item-child clicks, so the hosting screen decides what a tap
 * does.
 */
package com.drarorel.eduteachsys.ui.home.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.home.model.TeamModel;

/** 班级小组Adapter*/
public class AssignChoseGroupAdapter extends BGARecyclerViewAdapter<TeamModel> {
    public AssignChoseGroupAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_work_type);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TeamModel model) {
        helper.setItemChildClickListener(R.id.rl_work_type);
        // For a team named A with 12 students, the label reads "A(12人)". getStudentList() must not
        // be null here.
        helper.setText(R.id.tv_type_name, model.getTeamName()+"("+ model.getStudentList().size()+"人)");
        // An empty or null teacher name leaves only the prefix label, so the row never shows the
        // text "null".
        if (!TextUtils.isEmpty(model.getRealName())){
            helper.setText(R.id.tv_teacher,"负责教师："+model.getRealName());
        }else {
            helper.setText(R.id.tv_teacher,"负责教师：");
        }
        // The colour is reset to black first because a recycled row may still carry the grey from
        // an unselectable team.
        helper.setTextColor(R.id.tv_type_name, ContextCompat.getColor(mContext, R.color.black));
        // unSelected takes priority over checked, so a team flagged both ways shows the
        // not-optional icon with a grey name.
        if (model.isUnSelected()){
            helper.setTextColor(R.id.tv_type_name, ContextCompat.getColor(mContext, R.color.grey_color));
            helper.setImageDrawable(R.id.iv_type_select, ContextCompat.getDrawable(mContext, R.drawable.lect_notoptional));
        }else if (model.isChecked()){
            helper.setImageDrawable(R.id.iv_type_select, ContextCompat.getDrawable(mContext, R.drawable.lect_click));
        }else {
            helper.setImageDrawable(R.id.iv_type_select, ContextCompat.getDrawable(mContext, R.drawable.lect_optional));

        }
    }

}
