/*
 * Shows work groups as a flat list. Each row shows the group name, a forward arrow and the group's
 * work count, with a fixed left indent, and taps on the row frame are reported as child clicks.
 */
package com.drarorel.eduteachsys.ui.classmanage.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classmanage.model.WorkGroupsBean;

public class StuGroupAdapter extends BGARecyclerViewAdapter<WorkGroupsBean> {
    public StuGroupAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.list_item);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Taps on the leaf frame are delivered as child clicks.
        helper.setItemChildClickListener(R.id.fl_leaf);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WorkGroupsBean workGroupsBean) {
        helper.setText(R.id.item_text,workGroupsBean.getGroupName());
        helper.setImageDrawable(R.id.vw_menu_read, ContextCompat.getDrawable(mContext,R.drawable.img_next));
        helper.setVisibility(R.id.item_right_text, View.VISIBLE);
        // The count gets the "篇" suffix, e.g. 5 gives "5篇".
        helper.setText(R.id.item_right_text,workGroupsBean.getWorkCount()+"篇");
        //parentPadding ：层级间的边框厚度；
        int parentPadding = 50;
        //layerNum：当前成员层级，固定为0；
        int layerNum = 0;
        // With the layer fixed at 0, the indent is (0 + 1) * 50 = 50 pixels, and the right padding
        // is 3 pixels.
        int left = (layerNum + 1) * parentPadding;
        FrameLayout flLeaf=helper.getView(R.id.fl_leaf);
        flLeaf.setPadding(left, 0, 3, 0);
    }
}
