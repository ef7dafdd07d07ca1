/*
 * Shows one row per TeamModel with the team name and the name of the person chosen for it. It
 * registers the row container for item-child clicks, so the host handles the tap and the name is
 * read again from getChosePersonName() on the next bind.
 */
package com.drarorel.eduteachsys.ui.home.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.home.model.TeamModel;

public class AssignClassPersonAdapter extends BGARecyclerViewAdapter<TeamModel> {
    public AssignClassPersonAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_assign_class_person);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TeamModel model) {
        helper.setText(R.id.tv_team_name, model.getTeamName());
        helper.setText(R.id.tv_person_name, model.getChosePersonName());
        helper.setItemChildClickListener(R.id.rl_assign_chose_person);
    }
}
