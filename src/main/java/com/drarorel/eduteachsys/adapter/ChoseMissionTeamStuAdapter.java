/*
 * Connects a RecyclerView to a list of team members using the group-member row layout; fillData
 * writes nothing, so each row shows the layout's default content whatever the model holds.
 */
package com.drarorel.eduteachsys.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.home.model.TeamModel;

/**
 * 功能：选择选题时 确定页面的成员列表适配器
 */
public class ChoseMissionTeamStuAdapter extends BGARecyclerViewAdapter<TeamModel> {
    public ChoseMissionTeamStuAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_group_stu_chose);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TeamModel model) {

    }
}
