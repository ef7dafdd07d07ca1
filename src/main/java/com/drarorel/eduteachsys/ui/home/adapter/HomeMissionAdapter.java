/*
 * Shows each MissionModel as an item_home_mission row with its name and the drawable resource from
 * getImgSrc. Taps on item_mission are reported through the BGA item-child click listener.
 */
package com.drarorel.eduteachsys.ui.home.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.home.model.MissionModel;

public class HomeMissionAdapter extends BGARecyclerViewAdapter<MissionModel>{
    public HomeMissionAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_home_mission);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MissionModel model) {
        helper.setText(R.id.tv_mission_name, model.getMissionName());
        // Registered during every bind, so each row, including recycled ones, has item_mission
        // clickable.
        helper.setItemChildClickListener(R.id.item_mission);
        helper.setImageResource(R.id.iv_mission_icon,model.getImgSrc());

    }
}
