/*
 * Binds work groups to the same item_stuwork_screen row as the class screen list. It shows each
 * group name with a checkbox driven by the model's checked flag and forwards frame taps as
 * item-child clicks.
 */
package com.drarorel.eduteachsys.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classmanage.model.GroupModel;

public class WorkScreenGroupAdapter extends BGARecyclerViewAdapter<GroupModel> {

    public WorkScreenGroupAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_stuwork_screen);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Taps on the whole row frame go to the item-child click listener. Selection is changed by
        // updating GroupModel, not by the checkbox itself.
        helper.setItemChildClickListener(R.id.fl_screen_group);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GroupModel model) {
        helper.setText(R.id.tv_screen_title,model.getGroupName());
        helper.setChecked(R.id.cb_stu_screen, model.isChecked());
        // The divider is hidden on every row regardless of position.
        helper.setVisibility(R.id.vw_line,View.GONE);
    }





}
