/*
 * Backs a RecyclerView list of course entries in which at most one row is highlighted as chosen.
 * The host calls setChoseItem with a position, which redraws every row. fillData then styles the
 * row whose position matches and resets all the others. Taps on each row's leaf frame are reported
 * through the list library's item-child-click listener.
 */
package com.drarorel.eduteachsys.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classes.model.MineClassesModel;

/**
 * 我的作业列表的适配器
 */
public class MyWorkClassAdapter extends BGARecyclerViewAdapter<MineClassesModel.ClassListBean> {

    /**
     * Position of the highlighted row. -1 matches no adapter position, so nothing is highlighted
     * until setChoseItem is called.
     */
    private int choseItem = -1;


    public MyWorkClassAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.list_item);
    }

    public void setChoseItem(int item) {
        this.choseItem = item;
        this.notifyDataSetChanged();
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registering fl_leaf here means a tap anywhere on that frame reaches the adapter's
        // item-child-click listener with the row position.
        helper.setItemChildClickListener(R.id.fl_leaf);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MineClassesModel.ClassListBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getCourseName())) {
            helper.setText(R.id.item_text, bean.getCourseName());
            helper.getTextView(R.id.item_text).setPadding(30, 0, 0, 0);
            helper.setVisibility(R.id.vw_menu_read, View.GONE);
        }

        // Both branches set the text color and icon visibility because row views are recycled. For
        // example, after setChoseItem(2) only position 2 shows the img_select icon in app_color.
        if (choseItem == position) {
            helper.setTextColor(R.id.item_text, ContextCompat.getColor(mContext, R.color.app_color));
            helper.getImageView(R.id.vw_menu_read).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_select));
            helper.setVisibility(R.id.vw_menu_read, View.VISIBLE);

        } else {
            helper.setTextColor(R.id.item_text, ContextCompat.getColor(mContext, R.color.black2));
            helper.setVisibility(R.id.vw_menu_read, View.GONE);
        }
        // The divider is hidden on every row, whether or not it is selected.
        helper.setVisibility(R.id.vw_line,View.GONE);

    }
}
