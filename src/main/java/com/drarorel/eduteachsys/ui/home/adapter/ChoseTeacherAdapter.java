/*
 * Shows ClassModel entries as teacher rows in item_work_type, each with the real name and an icon
 * that is lit when its userId equals the stored code. setSelfID stores that code together with a
 * position and redraws the whole list, so only the matching row stays lit.
 */
package com.drarorel.eduteachsys.ui.home.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.home.model.ClassModel;

public class ChoseTeacherAdapter extends BGARecyclerViewAdapter<ClassModel> {
    private String userCode;
    private int selectPos;
    public void setSelfID(String stringit,int selectPos){
        this.userCode=stringit;
        this.selectPos=selectPos;
        // Redraws every row so that the previously lit row is reset as well.
        notifyDataSetChanged();
    }
    public ChoseTeacherAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_work_type);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ClassModel model) {
        helper.setItemChildClickListener(R.id.rl_work_type);
        helper.setText(R.id.tv_type_name, model.getRealName());
        // A null code lights no row, and a null userId simply fails equals.
        if (userCode!=null&&userCode.equals(model.getUserId())){
            helper.setImageDrawable(R.id.iv_type_select,
                    ContextCompat.getDrawable(mContext, R.drawable.img_types_light));
        }else {
            helper.setImageDrawable(R.id.iv_type_select,
                    ContextCompat.getDrawable(mContext, R.drawable.img_types_normal));
        }


    }
}
