/*
 * Lists the classifications that a student or group work can be moved to. It marks at most one
 * chosen row with a checked icon and greys the row of the group the user already belongs to. The
 * caller stores the chosen position with setChosenItem and the current group with setSelfGroup;
 * only setSelfGroup redraws the list itself. Taps on a row's container go to the base adapter's
 * item-child click listener.
 */
package com.drarorel.eduteachsys.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classmanage.model.StuWorkClassifyModel;

/**
 * 功能：选择移动到的学生作业或小组作业分类Adapter(筛选条件的Adapter)
 */
public class ChoseMoveClassifyAdapter extends BGARecyclerViewAdapter<StuWorkClassifyModel> {
    /**
     * -1 means nothing is chosen. setChosenItem stores a position without refreshing, so the
     * caller must notify the adapter for the tick to move.
     */
    private int chosenItem = -1;//选中的position
    private String selfGroup = "";//当前参与的小组id

    public ChoseMoveClassifyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_class_screen);
    }

    public void setSelfGroup(String groupId) {
        this.selfGroup = groupId;
        this.notifyDataSetChanged();
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.cl_screen_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, StuWorkClassifyModel model) {
        helper.setText(R.id.tv_class_screen, model.getGroupName());
        // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned whether or not
        // a row is chosen.
        if (chosenItem >= 0) {
            if (position == chosenItem) {
                helper.setVisibility(R.id.iv_class_screen_select, View.VISIBLE);
                helper.setChecked(R.id.iv_class_screen_select, true);
            } else {
                helper.setVisibility(R.id.iv_class_screen_select, View.INVISIBLE);
                helper.setChecked(R.id.iv_class_screen_select, false);
            }
        } else {
            helper.setVisibility(R.id.iv_class_screen_select, View.INVISIBLE);
            helper.setChecked(R.id.iv_class_screen_select, false);
        }
        // Compared with equals, so a row is greyed only when its group id matches the id last
        // passed to setSelfGroup; every other row is reset to black, which matters for recycled
        // rows.
        if (model.getGroupId().equals(this.selfGroup)) {
            helper.setTextColor(R.id.tv_class_screen, ContextCompat.getColor(mContext, R.color.grey_color));
        } else {
            helper.setTextColor(R.id.tv_class_screen, ContextCompat.getColor(mContext, R.color.app_black));
        }
    }

    public int getChosenItem() {
        return chosenItem;
    }

    public void setChosenItem(int chosenItem) {
        this.chosenItem = chosenItem;
    }
}
