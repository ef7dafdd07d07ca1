/*
 * Binds teaching-team members to a RecyclerView, showing each member's logo as a circular image
 * with a placeholder, plus the member's user name, using the item_teach_team layout.
 */
package com.drarorel.eduteachsys.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classes.model.ClassDetailModel;
import com.drarorel.eduteachsys.utils.ImageUtils;

public class TeachTeamAdapter extends BGARecyclerViewAdapter<ClassDetailModel.MembersBean> {

    public TeachTeamAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_teach_team);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ClassDetailModel.MembersBean model) {
        ImageView imageView = helper.getImageView(R.id.iv_teacher_icon);
        // The placeholder drawable is passed so that rows without a usable logo, or recycled rows,
        // still show an image.
        ImageUtils.loadCircleImg(mContext, model.getLogo(), imageView, R.drawable.icon_none);
        helper.setText(R.id.tv_teacher_name, model.getUserName());
    }

}
