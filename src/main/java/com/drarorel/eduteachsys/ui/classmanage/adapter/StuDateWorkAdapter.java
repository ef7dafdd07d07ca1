/*
 * Lists per-date counts of student work, one row for each date. Each row shows a relative day
 * label and the number of works. The top or bottom connector line is hidden on the first and last
 * rows, and taps on the row container are reported through the base adapter's child click
 * mechanism.
 */
package com.drarorel.eduteachsys.ui.classmanage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classmanage.model.StuDateStatisticsModel;
import com.drarorel.eduteachsys.utils.DateTimeUtil;
import com.czt.mp3recorder.Log;

/**
 * Description:学生作业的统计列表
 */
public class StuDateWorkAdapter extends BGARecyclerViewAdapter<StuDateStatisticsModel> {

    public StuDateWorkAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_stuwork_date);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Taps on the row container are delivered as child clicks.
        helper.setItemChildClickListener(R.id.rl_item_stu_work);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, StuDateStatisticsModel model) {
        helper.setText(R.id.tv_stuwork_date, handlerDate(model.getDate()));
        helper.setText(R.id.tv_stuwork_count, model.getWorkCount()+"篇");
        //第一个
        if (position==0){
            helper.setVisibility(R.id.view_studate_topline,View.GONE);
            helper.setVisibility(R.id.view_studate_botline,View.VISIBLE);
        }
        //最后一个
        else if (position == getData().size()-1){
            helper.setVisibility(R.id.view_studate_topline,View.VISIBLE);
            helper.setVisibility(R.id.view_studate_botline,View.GONE);
        }
        else {
            helper.setVisibility(R.id.view_studate_topline,View.VISIBLE);
            helper.setVisibility(R.id.view_studate_botline,View.VISIBLE);
        }

    }

    /**
     * The interval is compared against whole days of 86400. For example, -90000 is not above
     * -86400 but is above -172800, giving "昨天". Anything at or below -259200 shows the original
     * date with slashes replaced by dashes.
     */
    private String handlerDate(String dateStr) {
        String data = "今天";
        long dateL = DateTimeUtil.getTimeInterval(dateStr);
        Log.i("dateStr","时间long："+dateL);
        if (dateL > -1 *  24 * 60 * 60) {
            data = "今天";
        } else if (dateL > -2 * 24 * 60 * 60) {
            data = "昨天";
        } else if (dateL > -3 * 24 * 60 * 60) {
            data = "前天";
        } else {
            data = dateStr.replace("/", "-");
        }
        return data;
    }
}
