/*
 * Binds each ChoseStuMemberModel to a row of item_chose_stumember that shows the member's real and
 * user names, a round avatar and a selected or unselected mark. The whole row is registered as a
 * child-click target, so the owning screen's item-child listener receives taps on it.
 */
package com.drarorel.eduteachsys.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.home.model.ChoseStuMemberModel;
import com.drarorel.eduteachsys.utils.ImageUtils;

public class ClassSelectMemberAdapter extends BGARecyclerViewAdapter<ChoseStuMemberModel> {


    public ClassSelectMemberAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_chose_stumember);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ChoseStuMemberModel model) {

        helper.setItemChildClickListener(R.id.rl_chose_stu_memeber);
        helper.setText(R.id.tv_stu_real_name, model.getRealName());   //真实名称
        helper.setText(R.id.tv_stu_nick_name, model.getUserName());   //昵称

        ImageView iconImg = helper.getImageView(R.id.iv_stu_icon);
        // An empty logo sets the placeholder explicitly, since a recycled row would otherwise keep
        // the previous member's picture.
        if (!TextUtils.isEmpty(model.getLogo())) {
            ImageUtils.loadCircleImg(mContext, model.getLogo(), iconImg, R.drawable.icon_none);
        } else {
            iconImg.setImageResource(R.drawable.icon_none);
        }

        // The mark follows isSelect on every bind, so changing the flag and refreshing the row is
        // enough to update it.
        if (model.isSelect()) {
            helper.setImageResource(R.id.iv_chose_img, R.drawable.img_group_light);
        } else {
            helper.setImageResource(R.id.iv_chose_img, R.drawable.img_group_normal);
        }
    }
}
