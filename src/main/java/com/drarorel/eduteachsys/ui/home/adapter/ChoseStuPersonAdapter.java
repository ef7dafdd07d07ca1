/*
 * Lists a team's students in the item_chose_stumember layout for picking one person. The avatar is
 * hidden, and the row whose studentId matches the id stored by setSelfID is marked.
 */
package com.drarorel.eduteachsys.ui.home.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.home.model.TeamModel;

public class ChoseStuPersonAdapter extends BGARecyclerViewAdapter<TeamModel.StudentListBean> {
    /**
     * Null or empty means no student is marked.
     */
    private String stuId;
    public ChoseStuPersonAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_chose_stumember);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TeamModel.StudentListBean bean) {
        helper.setItemChildClickListener(R.id.rl_chose_stu_memeber);
        helper.setText(R.id.tv_stu_real_name,bean.getStudentName());
        // The avatar is hidden on each bind because the shared layout is also used where avatars
        // are shown.
        helper.setVisibility(R.id.iv_stu_icon,View.GONE);
        if (!TextUtils.isEmpty(stuId)&&stuId.equals(bean.getStudentId())){
            helper.setImageDrawable(R.id.iv_chose_img,ContextCompat.getDrawable(mContext,R.drawable.img_types_light));
        }else {
            helper.setImageDrawable(R.id.iv_chose_img,ContextCompat.getDrawable(mContext,R.drawable.img_types_normal));
        }
    }

    /**
     * This does not call notifyDataSetChanged, so the caller must refresh the list for the mark to
     * move.
     */
    public void setSelfID(String id){
        this.stuId=id;
    }
}
