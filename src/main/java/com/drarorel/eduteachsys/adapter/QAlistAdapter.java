/*
 * Fills question rows for the Q&A list from untyped model objects, and renders only QAListModel
 * items. Items of any other type leave the recycled row as it was. Each row shows author, date,
 * title and source, and the date text is built only when the post time has at least 19 characters.
 */
package com.drarorel.eduteachsys.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.quesAns.model.QAListModel;
import com.drarorel.eduteachsys.utils.DateTimeUtil;
import com.drarorel.eduteachsys.utils.SpUtil;

public class QAlistAdapter extends BGARecyclerViewAdapter {
    public QAlistAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_qrlist);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Object model) {
        // This is an exact class comparison, so subclasses of QAListModel are not filled.
        if (model.getClass() == QAListModel.class) {
            QAListModel entry = (QAListModel) model;
            String time = entry.getPostTime();
            helper.setText(R.id.tv_user_name, "作者：" + entry.getRealName());
            // Characters 6 to 18 are parsed as a long and formatted. A null time or one shorter
            // than 19 characters prints only the 日期： prefix.
            helper.setText(R.id.tv_user_date, "日期：" + (time != null && time.length() >= 19
                    ? DateTimeUtil.formatDateTime(Long.parseLong(time.substring(6, 19)), "yyyy-MM-dd HH:mm") : ""));
            helper.setText(R.id.tv_ques, "问题：" + entry.getTitle());
            // The source line joins course name and team name with a single space.
            helper.setText(R.id.tv_ques_artical, "问题来源：" + entry.getCourseName() + " " + entry.getTeamName());
            // The tag marks the signed-in teacher's own questions. Both branches set visibility
            // because rows are recycled.
            if (SpUtil.getUserInfo().getUser().getUserId().equals(entry.getUserId())) {
                helper.setText(R.id.tv_tip, "我的提问");
                helper.setVisibility(R.id.tv_tip,View.VISIBLE);
            } else {
                helper.setVisibility(R.id.tv_tip,View.GONE);
            }
        }
    }
}
