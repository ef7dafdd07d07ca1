/*
 * Binds student-work assessment records into RecyclerView rows. Each row's text comes from the
 * model, with placeholder fallbacks for empty fields and a formatted creation time, plus a
 * recommend icon and a selection checkbox. The isShowCb flag, set at construction or through
 * setShowCb, controls whether every row shows the checkbox.
 */
package com.drarorel.eduteachsys.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classmanage.model.AssessListModel;
import com.drarorel.eduteachsys.utils.DateTimeUtil;

/**
 * 类 名：学生分类列表adapter
 */
public class ClassifyStuListAdapter extends BGARecyclerViewAdapter<AssessListModel> {
    private boolean isShowCb = true;
    public ClassifyStuListAdapter(RecyclerView recyclerView,boolean isShowCb) {
        super(recyclerView, R.layout.item_classify_stu_list);
        this.isShowCb = isShowCb;
    }

    @SuppressLint("ResourceType")
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AssessListModel model) {
        // A null model fails this check, so the row's recycled views are left as they were.
        if(model instanceof AssessListModel){
            helper.setItemChildClickListener(R.id.cl_classify_stu_item);//条目点击
            String date = formatDate(model.getCreateTime());
            isEmpty(helper,R.id.tv_classify_stu_title,model.getStudentWorkName(),"暂无标题");
            // The score takes priority. When the score is empty, the review-flag label from
            // handleType is shown instead, e.g. flag 2 shows 退回; a flag with no label leaves the
            // view blank.
            isEmpty(helper,R.id.tv_stu_grade,model.getScore(),handleType(model.getReviewFlag()));
            isEmpty(helper,R.id.tv_stu_name,model.getUserName(),"暂无学生名");
            isEmpty(helper,R.id.tv_work_teac_name,model.getAdvisorName(),"暂无指导教师");
            isEmpty(helper,R.id.tv_classify_stu_date,date,"暂无日期");
            helper.setText(R.id.tv_classify_scan,"阅读 "+model.getScanCount());
            helper.setText(R.id.tv_classify_praise,"点赞 "+model.getPraiseCount());
            // Any positive recommend count shows the push icon; zero or a negative count hides it.
            if(model.getRecommend()>0){
                helper.setVisibility(R.id.iv_classify_push,View.VISIBLE);
            }else{
                helper.setVisibility(R.id.iv_classify_push,View.GONE);
            }
            helper.setChecked(R.id.cb_stu_list,model.isChecked());//判断是否被选中
            if(isShowCb){
                helper.setVisibility(R.id.cb_stu_list,View.VISIBLE);
            }else {
                helper.setVisibility(R.id.cb_stu_list,View.GONE);
            }
        }

    }

    // 时间格式为 "/Date(毫秒数)/"，截取其中的毫秒数
    private String formatDate(String time){
        // A null or empty time yields an empty string, which isEmpty then replaces with the
        // no-date placeholder.
        String date = "";
        if(!TextUtils.isEmpty(time)){
            // Takes the 13 characters at indices 6 through 18, right after the six-character
            // prefix. A shorter string throws StringIndexOutOfBoundsException, and non-digits
            // throw NumberFormatException.
            date = time.substring(6,19);
            Long l = Long.parseLong(date);
            date = DateTimeUtil.formatDateTime(l,"yyyy-MM-dd HH:mm");
        }
        return date ;
    }

    private void isEmpty(BGAViewHolderHelper helper, int viewId,String data,String defaultText){
        if(data == null || TextUtils.isEmpty(data)){
            helper.setText(viewId,defaultText);
        }else{
            helper.setText(viewId,data);
        }

    }

    /**
     * Only stores the flag, so rows already on screen keep their checkbox visibility until the
     * adapter is refreshed.
     */
    public void setShowCb(boolean showCb) {
        isShowCb = showCb;
    }

    /**
     * Maps review flags 0 and 2 to labels; any other value returns an empty string.
     */
    private String handleType(int type){
        String typeName = "";
        if(type == 0){
            typeName="待评价";
        }else if(type == 2 ){
            typeName = "退回";
        }
        return typeName;
    }
}
