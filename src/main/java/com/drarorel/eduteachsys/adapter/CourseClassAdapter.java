/*
 * Shows course classes as a selectable list of item_class_screen rows. A row's name turns blue and
 * its select marker is checked when the model reports it as selected. Taps on the cl_screen_item
 * container are registered as item-child clicks, so selection changes are made outside fillData.
 */
package com.drarorel.eduteachsys.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classmanage.model.CourseClassModel;

public class CourseClassAdapter extends BGARecyclerViewAdapter<CourseClassModel> {

    private int chosenItem = -1;
    private String selfId = "asf";

    /**
     * Stores the id and rebinds every row. fillData clears it to an empty string whenever a
     * selected row is bound.
     */
    public void setSelfID(String selfID){
        this.selfId = selfID;
        notifyDataSetChanged();
    }

    public CourseClassAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_class_screen);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.cl_screen_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CourseClassModel model) {
        TextUtils.isEmpty(model.getRealName());
        helper.setText(R.id.tv_class_screen, model.getName());
        // Selection is read from the model itself, so callers change it on the model and then
        // refresh the adapter.
        if (model.isSelect()) {
            helper.setTextColor(R.id.tv_class_screen, ContextCompat.getColor(mContext, R.color.blue));
            selfId = "";
        } else {
            helper.setTextColor(R.id.tv_class_screen, ContextCompat.getColor(mContext, R.color.black2));
        }
        helper.setChecked(R.id.iv_class_screen_select, model.isSelect());
    }

    public int getChosenItem() {
        return chosenItem;
    }

    public void setChosenItem(int chosenItem) {
        this.chosenItem = chosenItem;
    }
}
