/*
 * Fills item_detail_work rows from WorkDetailModel objects through the BGA view holder helper.
 * Each row shows the title, student, reviewing teacher, praise and read counts, score and creation
 * time. Taps on rl_detail_work are reported through the library's item-child click listener.
 */
package com.drarorel.eduteachsys.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classmanage.model.WorkDetailModel;
import com.drarorel.eduteachsys.utils.DateTimeUtil;

public class DetailWorkAdapter extends BGARecyclerViewAdapter<WorkDetailModel> {
    public DetailWorkAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_detail_work);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registers rl_detail_work so that a tap on it reaches the item-child click listener set
        // on this adapter.
        helper.setItemChildClickListener(R.id.rl_detail_work);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int i, WorkDetailModel o) {
        helper.setText(R.id.tv_stuwork_title, o.getStudentWorkName());
        helper.setText(R.id.tv_work_stu_name, o.getUserName());

        helper.setText(R.id.tv_work_teac_name, o.getReviewsTeacherName());
        helper.setText(R.id.tv_stu_work_good, "点赞 " + o.getPraiseCount());
        helper.setText(R.id.tv_stu_work_scan, "阅读 " + o.getScanCount());
        helper.setText(R.id.tv_work_prize, o.getScore());
        helper.setText(R.id.tv_stu_work_time, formatDate(o.getCreateTime()));
        // Any recommend value above zero shows the iv_push_first badge. The else branch hides it
        // again on recycled rows.
        if (o.getRecommend() > 0) {
            helper.setVisibility(R.id.iv_push_first, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.iv_push_first, View.GONE);
        }
    }

    /**
     * 日期格式化
     */
    private String formatDate(String strTime) {
        String date = "";
        if (!TextUtils.isEmpty(strTime)) {
            // Keeps the 13 characters at indices 6 to 18 and parses them as a long. For
            // "/Date(1500000000000)/" this gives 1500000000000. An empty or null input skips this
            // step and returns "".
            String timestamp = strTime.substring(6, 19);
            date = DateTimeUtil.formatDateTime(Long.parseLong(timestamp), "yyyy-MM-dd HH:mm");

        }
        return date;
    }
}
