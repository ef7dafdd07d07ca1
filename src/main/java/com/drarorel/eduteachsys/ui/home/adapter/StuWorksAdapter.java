/*
 * Binds a student's works into RecyclerView rows showing title, author and formatted creation
 * time. The review flag decides whether a row shows the score or an action text. A work returned
 * for changes shows a return notice. An unassessed work shows a view prompt or an evaluate prompt,
 * depending on the flag passed at construction.
 */
package com.drarorel.eduteachsys.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.ui.classmanage.model.WorkDetailModel;
import com.drarorel.eduteachsys.utils.DateTimeUtil;

public class StuWorksAdapter extends BGARecyclerViewAdapter<WorkDetailModel> {

    /**
     * Fixed at construction; chooses the wording for unassessed works.
     */
    private boolean isOtherTeac;

    public StuWorksAdapter(RecyclerView recyclerView, boolean isOtherTeac) {
        super(recyclerView, R.layout.item_mission_muti_child);
        this.isOtherTeac = isOtherTeac;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WorkDetailModel model) {
        // Row clicks arrive as item-child clicks on the ll_stu_work view.
        helper.setItemChildClickListener(R.id.ll_stu_work);
        helper.setText(R.id.tv_mission_work_title, model.getStudentWorkName());
        helper.setText(R.id.tv_mission_work_author, model.getUserName());
        // Missing times become an empty string through formatDate.
        helper.setText(R.id.tv_mission_work_time, formatDate(model.getCreateTime()));
        helper.setVisibility(R.id.vw_stu_work_line, View.GONE);
        // Exactly one of the score view and the action view is shown for each recognised flag
        // value from DataCommon.
        int reviewFlag = model.getReviewFlag();
        if (reviewFlag == DataCommon.TYPE_HAVE_PASS) {
            helper.setVisibility(R.id.tv_mission_work_score, View.VISIBLE);
            helper.setVisibility(R.id.tv_mission_work_access, View.GONE);
            helper.setText(R.id.tv_mission_work_score, model.getScore());
        } else if (reviewFlag == DataCommon.TYPE_NO_PASS) {
            helper.setVisibility(R.id.tv_mission_work_score, View.GONE);
            helper.setVisibility(R.id.tv_mission_work_access, View.VISIBLE);
            helper.setText(R.id.tv_mission_work_access, "退回修改");
        } else if (reviewFlag == DataCommon.TYPE_NO_ASSESS) {
            helper.setVisibility(R.id.tv_mission_work_score, View.GONE);
            helper.setVisibility(R.id.tv_mission_work_access, View.VISIBLE);
            // The same unassessed state reads as "去查看" for another teacher and "去评价" otherwise.
            if (isOtherTeac) {
                helper.setText(R.id.tv_mission_work_access, "去查看");
            } else {
                helper.setText(R.id.tv_mission_work_access, "去评价");
            }
        }
    }


    /**
     * Empty or null input yields "". Otherwise characters 6 through 18 are parsed as a long and
     * formatted as yyyy-MM-dd HH:mm, throwing on short or non-numeric input.
     */
    private String formatDate(String timeStr) {
        String formatStr = "";
        if (!TextUtils.isEmpty(timeStr)) {
            formatStr = "yyyy-MM-dd HH:mm";
            return DateTimeUtil.formatDateTime(Long.parseLong(timeStr.substring(6, 19)), formatStr);
        }
        return formatStr;
    }


}
