/*
 * Lists work or textbook categories with their title and item count, with the trailing icon chosen
 * by the list type fixed at construction. For student-work categories the more button is shown
 * only after setIsCreater(true) has been called. Taps on that button and on the row are sent to
 * the base adapter's item-child click listener.
 */
package com.drarorel.eduteachsys.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.ui.classmanage.model.StuWorkClassifyModel;

/**
 * 功能：分类列表适配器
 */
public class ClassifyListAdapter extends BGARecyclerViewAdapter<StuWorkClassifyModel> {
    private int type = 0;
    /**
     * Only stored here; the visibility of the more button changes on the next bind, so callers
     * refresh the list after setting it.
     */
    private boolean isCreater = false;//是否是创建者

    public ClassifyListAdapter(RecyclerView recyclerView, int type) {
        super(recyclerView, R.layout.item_classify_layout);
        this.type = type;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, StuWorkClassifyModel model) {
        // Registered on every bind rather than in setItemChildListener. For types other than
        // student-work categories only the row container gets a listener; the more icon gets none
        // here.
        helper.setItemChildClickListener(R.id.cl_classify_item);
        if (type == DataCommon.TYPE_STU_CLASSIFY) {//如果是学生作业分类
            helper.setItemChildClickListener(R.id.iv_classify_more);
            helper.setImageResource(R.id.iv_classify_more, R.drawable.img_more);
            if (isCreater) {//如果是作业大类创建者
                helper.setVisibility(R.id.iv_classify_more, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.iv_classify_more, View.GONE);
            }
        } else if (type == DataCommon.TYPE_CHOSE_LESSION) {//如果是选择教材
            // Textbook selection shows an arrow image and leaves the icon's visibility as the
            // layout sets it.
            helper.setImageResource(R.id.iv_classify_more, R.drawable.img_nexts);
        }
        isEmpty(helper, R.id.tv_classify_title, model.getGroupName(), "暂无标题");//标题
        // The count is wrapped in brackets, e.g. a total of 12 shows "(12)".
        isEmpty(helper, R.id.tv_classify_items, "(" + model.getTotal() + ")", "(0)");//数量
    }

    private void isEmpty(BGAViewHolderHelper helper, int id, String classify, String showName) {
        if (classify != null && !TextUtils.isEmpty(classify)) {
            helper.setText(id, classify);
        } else {
            helper.setText(id, showName);
        }
    }

    public void setIsCreater(boolean isCreater) {
        this.isCreater = isCreater;
    }
}
