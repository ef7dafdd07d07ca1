/*
 * Binds WorkTypeModel rows into item_work_type for choosing a work type, showing the name, the
 * note and a selected or normal icon. The missionType given at construction changes only how
 * unselected rows look: with value 2 their names are greyed. Row taps are reported as item-child
 * clicks to the host's listener.
 */
package com.drarorel.eduteachsys.ui.home.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.home.model.WorkTypeModel;

public class AssignChoseTypeAdapter extends BGARecyclerViewAdapter<WorkTypeModel> {
    /**
     * 任务类型
     */
    private int missionType;

    public AssignChoseTypeAdapter(RecyclerView recyclerView, int missionType) {
        super(recyclerView, R.layout.item_work_type);
        this.missionType = missionType;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WorkTypeModel model) {
        helper.setItemChildClickListener(R.id.rl_work_type);
        helper.setText(R.id.tv_type_name, model.getWorkTypeName());
        helper.setText(R.id.tv_worktype_note, model.getWorkTypeNote());
        // The colour is reset to black before branching so that a recycled view greyed for an
        // unselected row does not stay grey once its model is selected.
        helper.setTextColor(R.id.tv_type_name, ContextCompat.getColor(mContext, R.color.black));
        if (model.isSelected()) {
            helper.setImageDrawable(R.id.iv_type_select, ContextCompat.getDrawable(mContext, R.drawable.img_types_light));
        } else {
            if (missionType == 2) {
                helper.setTextColor(R.id.tv_type_name, ContextCompat.getColor(mContext, R.color.grey_color));
            }
            helper.setImageDrawable(R.id.iv_type_select, ContextCompat.getDrawable(mContext, R.drawable.img_types_normal));
        }
    }
}
