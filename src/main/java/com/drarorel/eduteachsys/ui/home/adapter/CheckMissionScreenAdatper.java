/*
 * Renders CheckMissionsScreenModel filter options as list_item rows whose light or normal icon
 * follows each model's isCheck flag. The fl_leaf click target is registered once per view holder
 * in setItemChildListener rather than in fillData, so binding only updates the text, the divider
 * and the icon.
 */
package com.drarorel.eduteachsys.ui.home.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.home.model.CheckMissionsScreenModel;

public class CheckMissionScreenAdatper extends BGARecyclerViewAdapter<CheckMissionsScreenModel> {
    public CheckMissionScreenAdatper(RecyclerView recyclerView ) {
        super(recyclerView,R.layout.list_item);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper, int viewType) {
        // Calling super first keeps the base class's own child-listener setup before fl_leaf is
        // added.
        super.setItemChildListener(viewHolderHelper, viewType);
        viewHolderHelper.setItemChildClickListener(R.id.fl_leaf);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CheckMissionsScreenModel model) {
        helper.setText(R.id.item_text,model.getcheckScreenStr());
        // The shared list_item layout's divider is hidden for every row in this list.
        helper.setVisibility(R.id.vw_line, View.GONE);
        if (model.isCheck()){
            helper.setImageDrawable(R.id.vw_menu_read,ContextCompat.getDrawable(mContext,R.drawable.img_group_light));
        }else {
            helper.setImageDrawable(R.id.vw_menu_read,ContextCompat.getDrawable(mContext,R.drawable.img_group_normal));
        }
    }
}
