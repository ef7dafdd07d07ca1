/*
 * Draws a row of indicator dots, one per Attachment. The dot at selectedPos gets the selected
 * background and every other dot the unselected one. setSelectedPos redraws all rows, so only one
 * dot shows as selected at a time.
 */
package com.drarorel.eduteachsys.ui.imgwork.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.imgwork.model.Attachment;

public class ImageDotsAdapter extends BGARecyclerViewAdapter<Attachment> {

    /**
     * Starts at 0 so the first dot is highlighted before any call; an index outside the list
     * highlights none.
     */
    private int selectedPos = 0;

    public ImageDotsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_dot);
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
        notifyDataSetChanged();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Attachment model) {
        if (selectedPos == position) {
            helper.setBackgroundRes(R.id.iv_img_dot, R.drawable.shape_dot_selected);
        } else {
            helper.setBackgroundRes(R.id.iv_img_dot, R.drawable.shape_dot_unselected);
        }
    }
}
