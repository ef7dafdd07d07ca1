/*
 * Renders each reviewed student work as a row showing title, student, reviewing teacher, group,
 * like and read counts, score and creation time. Taps on a row's outer layout go to the list
 * library's item-child-click listener. A recommend count above zero shows the badge image.
 */
package com.drarorel.eduteachsys.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classmanage.model.AssessListModel;
import com.drarorel.eduteachsys.utils.DateTimeUtil;

/**
 * 已评
 */
public class PassedWorkAdapter extends BGARecyclerViewAdapter<AssessListModel> {
    public PassedWorkAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_passed_stu_work);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.layout_passed_stu_work);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AssessListModel model) {
        helper.setText(R.id.tv_stuwork_title, model.getStudentWorkName());
        helper.setText(R.id.tv_work_stu_name, model.getUserName());
        helper.setText(R.id.tv_work_teac_name, model.getReviewsTeacherName());
        helper.setText(R.id.tv_work_stu_group, model.getWorkGroupName());
        // Counts are appended to fixed prefixes, so a praise count of 5 shows as 点赞 5.
        helper.setText(R.id.tv_stu_work_good, "点赞 " + model.getPraiseCount());
        helper.setText(R.id.tv_stu_work_scan, "阅读 " + model.getScanCount());
        helper.setText(R.id.tv_work_prize, model.getScore());
        helper.setText(R.id.tv_stu_work_time, formatDate(model.getCreateTime()));

        // Visibility is set in both branches so that a recycled row never keeps a badge from a
        // previously shown recommended work.
        if (model.getRecommend()>0){
            helper.setVisibility(R.id.iv_push_first,View.VISIBLE);
        }else {
            helper.setVisibility(R.id.iv_push_first,View.GONE);
        }
    }

    /**
     * Takes the 13 characters at indexes 6 through 18 of the server string, parses them as a long
     * and formats them as yyyy-MM-dd HH:mm. A null or empty string gives an empty label instead.
     */
    private String formatDate(String date) {
        return !TextUtils.isEmpty(date) ? DateTimeUtil.formatDateTime(Long.parseLong(date.substring(6, 19)), "yyyy-MM-dd HH:mm") : "";
    }
}
