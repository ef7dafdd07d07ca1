/*
 * Shows date options in a RecyclerView using the generic list_item row. It marks at most one row,
 * the position held in choseItem, with a selection image, and forwards taps on the row frame as
 * item-child clicks.
 */
package com.drarorel.eduteachsys.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classmanage.model.StuWorkDateModel;

public class WorkScreenTimeAdapter extends BGARecyclerViewAdapter<StuWorkDateModel> {
    /**
     * Position of the marked row. The starting value of -1 matches no position, so no row is
     * marked.
     */
    private int choseItem=-1;
    public void setChoseItem(int choseItem) {
        this.choseItem = choseItem;
        // Rebinds every row so that the previously marked row loses its image and the new one
        // gains it.
        notifyDataSetChanged();
    }

    public WorkScreenTimeAdapter(RecyclerView recyclerView) {
        super(recyclerView,R.layout.list_item);
    }



    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.fl_leaf);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, StuWorkDateModel model) {
        // Padding is set again on every bind, so recycled rows keep the same indent.
        helper.getTextView(R.id.item_text).setPadding(50,3,3,3);
        helper.setText(R.id.item_text,model.getDataText());
        helper.setImageDrawable(R.id.vw_menu_read, ContextCompat.getDrawable(mContext,R.drawable.img_select));
        // Visibility is decided per bind by comparing positions. For example, with choseItem 2
        // only the third row shows the image.
        if (choseItem==position){
            helper.setVisibility(R.id.vw_menu_read,View.VISIBLE);
        }else {
            helper.setVisibility(R.id.vw_menu_read,View.GONE);
        }
        helper.setVisibility(R.id.vw_line,View.GONE);

    }
}
