/*
 * Renders groups as single-choice list_item rows. The row at choseItem gets the app colour and a
 * selection image, and every other row gets black text with the image hidden. Taps on the fl_leaf
 * container are reported as item-child clicks.
 */
package com.drarorel.eduteachsys.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classmanage.model.GroupModel;

public class MyAllGroupAdapter extends BGARecyclerViewAdapter<GroupModel> {

    /**
     * -1 means no row is highlighted, since positions start at 0.
     */
    private int choseItem = -1;

    public MyAllGroupAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.list_item);
    }

    public void setChoseItem(int choseItem) {
        this.choseItem = choseItem;
        notifyDataSetChanged();
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.fl_leaf);//条目点击
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GroupModel model) {

        if (model != null) {
            if (!TextUtils.isEmpty(model.getGroupName())) {
                helper.setText(R.id.item_text, model.getGroupName());
                // setPadding takes pixels, so the 30 px left indent varies in size with screen
                // density.
                helper.getTextView(R.id.item_text).setPadding(30, 0, 0, 0);
                helper.setVisibility(R.id.vw_menu_read, View.GONE);
            }

        }
        // Runs for every row after the name is set, so for the chosen position it overrides the
        // indicator hiding above.
        if (choseItem == position) {
            helper.setTextColor(R.id.item_text, ContextCompat.getColor(mContext, R.color.app_color));
            helper.getImageView(R.id.vw_menu_read).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_select));
            helper.setVisibility(R.id.vw_menu_read, View.VISIBLE);
        } else {
            helper.setTextColor(R.id.item_text, ContextCompat.getColor(mContext, R.color.black2));
            helper.setVisibility(R.id.vw_menu_read, View.GONE);
        }
    }
}
