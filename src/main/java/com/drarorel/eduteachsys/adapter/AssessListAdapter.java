/*
 * Binds assessment entries (student works) into the rows of a RecyclerView through the BGA adapter
 * base, using one layout per row. The review state passed to the constructor decides which teacher
 * name fills the teacher field, and whether the score and the recommended badge appear. formatDate
 * turns the creation time string into a "yyyy-MM-dd HH:mm" label. Taps on the whole row layout go
 * to the item-child click listener registered with the base adapter.
 */
package com.drarorel.eduteachsys.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.ui.classmanage.model.AssessListModel;
import com.drarorel.eduteachsys.utils.DateTimeUtil;

/**
 * 功能：作业列表Adapter
 */
public class AssessListAdapter extends BGARecyclerViewAdapter<AssessListModel> {
    /**
     * Review state of the whole list, compared against DataCommon.TYPE_NO_ASSESS and
     * TYPE_HAVE_PASS. It is set once in the constructor, so a list in another state needs a new
     * adapter.
     */
    private int typeAssess = 0;

    public AssessListAdapter(RecyclerView recyclerView, int typeAssess) {
        super(recyclerView, R.layout.item_passed_stu_work);
        this.typeAssess = typeAssess;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.layout_passed_stu_work);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AssessListModel assessListModel) {
        helper.setText(R.id.tv_stuwork_title, assessListModel.getStudentWorkName());
        helper.setText(R.id.tv_work_stu_name, assessListModel.getUserName());
        helper.setText(R.id.tv_work_teac_name, assessListModel.getReviewsTeacherName());
        helper.setText(R.id.tv_work_stu_group, assessListModel.getWorkGroupName());
        helper.setText(R.id.tv_stu_work_good, "点赞 " + assessListModel.getPraiseCount());
        helper.setText(R.id.tv_stu_work_scan, "阅读 " + assessListModel.getScanCount());
        // The badge is hidden first so that a recycled row never keeps the badge of an earlier
        // item; only the passed branch can show it again.
        helper.setVisibility(R.id.iv_push_first, View.GONE);
        // For pending reviews the teacher field written above is overwritten with the advisor's
        // name; any other state keeps or rewrites the reviewing teacher's name.
        if (typeAssess == DataCommon.TYPE_NO_ASSESS) {//待评价
            helper.setText(R.id.tv_work_teac_name, assessListModel.getAdvisorName());//辅导老师
        } else if (typeAssess == DataCommon.TYPE_HAVE_PASS) {//已通过
            helper.setText(R.id.tv_work_prize, assessListModel.getScore());//获奖
            // Any recommend value above zero shows the badge, e.g. 1 or 3; zero or a negative
            // value keeps it hidden.
            if (assessListModel.getRecommend() > 0) {
                helper.setVisibility(R.id.iv_push_first, View.VISIBLE);//推荐标识
            } else {
                helper.setVisibility(R.id.iv_push_first, View.GONE);
            }
        } else {
            helper.setText(R.id.tv_work_teac_name, assessListModel.getReviewsTeacherName());
        }
        helper.setText(R.id.tv_stu_work_time, formatDate(assessListModel.getCreateTime()));
    }

    /**
     * Reads the 13 characters at indices 6 to 18 as epoch milliseconds. A null or empty string
     * gives "". A shorter string throws StringIndexOutOfBoundsException, and non-digit characters
     * throw NumberFormatException.
     */
    private String formatDate(String longTime) {
        if (!TextUtils.isEmpty(longTime)) {
            return DateTimeUtil.formatDateTime(Long.parseLong(longTime.substring(6, 19)), "yyyy-MM-dd HH:mm");
        } else {
            return "";
        }
    }

    /**
     * Writes courseName into the view with the given id, or showName when courseName is null or
     * empty.
     */
    private void isEmpty(BGAViewHolderHelper helper, int id, String courseName, String showName) {
        if (courseName != null && !TextUtils.isEmpty(courseName)) {
            helper.setText(id, courseName);
        } else {
            helper.setText(id, showName);
        }
    }

    /**
     * Works like the four-argument form, but a pending or failed type then replaces that text with
     * a fixed status label, so the fallback text only stays for other types.
     */
    private void isEmpty(BGAViewHolderHelper helper, int id, String courseName, String showName, int type) {
        if (courseName != null && !TextUtils.isEmpty(courseName)) {
            helper.setText(id, courseName);
        } else {
            helper.setText(id, showName);
        }
        if (type == DataCommon.TYPE_NO_ASSESS) {
            helper.setText(id, "待评价");
        } else if (type == DataCommon.TYPE_NO_PASS) {
            helper.setText(id, "未通过");
        }
    }
}
