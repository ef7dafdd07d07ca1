/*
 * Shows filter options for the course list. A row whose model is checked is drawn in the app
 * colour with the selected icon, and any other row in black with the optional icon. Row taps go to
 * the base adapter's item-child click listener through the screen item container.
 */
package com.drarorel.eduteachsys.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classes.model.MineClassScreenModel;

/**
 * 功能：我的课程筛选条件的Adapter
 */
public class ClassScreenAdapter extends BGARecyclerViewAdapter<MineClassScreenModel> {
    public ClassScreenAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_class_screen);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.cl_screen_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MineClassScreenModel model) {
        if (model.isChecked()) {//选中
            helper.setTextColorRes(R.id.tv_class_screen, R.color.app_color);
            helper.setImageResource(R.id.iv_class_screen_select, R.drawable.lect_click);
        } else {//未选中
            helper.setTextColorRes(R.id.tv_class_screen, R.color.app_black);
            helper.setImageResource(R.id.iv_class_screen_select, R.drawable.lect_optional);
        }
        // The label comes from the position, not the model: row 0 shows "筛选条件0" and row 2 shows
        // "筛选条件2".
        helper.setText(R.id.tv_class_screen, "筛选条件" + position);
    }
}
