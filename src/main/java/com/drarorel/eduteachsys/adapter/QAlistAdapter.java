package com.drarorel.eduteachsys.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.quesAns.model.QAListModel;

/**
 * Raw adapter type, so items arrive as Object and are checked by class in fillData.
 */
public class QAlistAdapter extends BGARecyclerViewAdapter {
    public QAlistAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_qrlist);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Object model) {
        // Exact class match: only QAListModel itself is filled and subclasses are not. Other items
        // leave the recycled row's views as they were.
        if (model.getClass() == QAListModel.class) {
            // All text here is built from the position, not from fields of the model.
            helper.setText(R.id.tv_user_name, "作者："+position);
            helper.setText(R.id.tv_user_date,"日期："+ position);
            helper.setText(R.id.tv_ques, "\u95ee\u9898\u5c11\u65f6\u8bf5\u8bd7\u4e66\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240ssssssssssssssssssss\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\uff1a"
                    + position);
            helper.setText(R.id.tv_ques_artical, "\u95ee\u9898\u6765\u6e90\u5c11\u65f6\u8bf5\u8bd7\u4e66\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\u6240\uff1a"
                    + position);
            // Even positions show the tag and odd ones hide it. Both branches set visibility
            // because rows are recycled.
            if (position % 2 == 0) {
                helper.setText(R.id.tv_tip, "我的提问");
                helper.setVisibility(R.id.tv_tip,View.VISIBLE);
            } else {
                helper.setVisibility(R.id.tv_tip,View.GONE);
            }
        }
    }
}
