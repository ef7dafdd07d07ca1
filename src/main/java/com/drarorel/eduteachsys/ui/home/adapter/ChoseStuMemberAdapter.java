/*
 * Binds students from AZBaseAdapter's A–Z list of AZItemEntity wrappers into item_chose_stumember
 * rows. Each row shows the real name, the user name, a selected icon and a round avatar. Taps do
 * not change any state here. Each row reports its position and the opposite of its isSelect flag
 * through ChoseMemClick, so the icon changes only after the model is updated and the row is
 * rebound.
 */
package com.drarorel.eduteachsys.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.home.model.ChoseStuMemberModel;
import com.drarorel.eduteachsys.utils.ImageUtils;
import com.drarorel.eduteachsys.utils.sorta_z.AZBaseAdapter;
import com.drarorel.eduteachsys.utils.sorta_z.AZItemEntity;

import java.util.List;

public class ChoseStuMemberAdapter extends AZBaseAdapter<ChoseStuMemberModel, ChoseStuMemberAdapter.ItemHolder> {
    /**
     * Used for drawables and image loading, and held for the adapter's lifetime.
     */
    private Context mContext;

 public   void setChoseMemClick(ChoseMemClick choseMemClick){
        this.choseMemClick=choseMemClick;
    }
    /**
     * Must be set with setChoseMemClick before any row is tapped; a tap with no callback set
     * throws NullPointerException.
     */
    private ChoseMemClick choseMemClick;
    static class ItemHolder extends RecyclerView.ViewHolder{
        TextView tv_stu_real_name;
        ImageView iv_chose_img;
        ImageView iv_stu_icon;
        RelativeLayout rl_chose_stu_memeber;
        TextView tv_stu_nick_name;
        ItemHolder(View itemView) {
            super(itemView);
            tv_stu_real_name=(TextView)itemView.findViewById(R.id.tv_stu_real_name);
            iv_chose_img=(ImageView)itemView.findViewById(R.id.iv_chose_img);
            iv_stu_icon=(ImageView)itemView.findViewById(R.id.iv_stu_icon);
            rl_chose_stu_memeber=(RelativeLayout)itemView.findViewById(R.id.rl_chose_stu_memeber);
            tv_stu_nick_name=(TextView)itemView.findViewById(R.id.tv_stu_nick_name);
        }
    }

    public ChoseStuMemberAdapter(List<AZItemEntity<ChoseStuMemberModel>> dataList, Context mContext) {
        super(dataList);
        this.mContext=mContext;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chose_stumember, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, final int position) {
        // mDataList comes from AZBaseAdapter, and getValue unwraps the model from its sort entity.
        final ChoseStuMemberModel classModel = mDataList.get(position).getValue();
        holder.tv_stu_real_name.setText(classModel.getRealName());
        holder.tv_stu_nick_name.setText(classModel.getUserName());
        // A new listener per bind replaces the one left on a recycled row. position and classModel
        // are captured at bind time.
        holder.rl_chose_stu_memeber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the toggled value: a selected student reports false, and the model
                // itself is left untouched.
                choseMemClick.onMemClick(position,!classModel.isSelect());
            }
        });
        if (classModel.isSelect()){
            holder.iv_chose_img.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.img_group_light));
        }else {
            holder.iv_chose_img.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.img_group_normal));
        }
        ImageView iv_stu_icon=holder.iv_stu_icon;
        // An empty or null logo falls straight back to icon_none, which also serves as the
        // loader's placeholder.
        if (!TextUtils.isEmpty(classModel.getLogo())){
            ImageUtils.loadCircleImg(mContext,classModel.getLogo(),iv_stu_icon,R.drawable.icon_none);
        }else {
            iv_stu_icon.setImageResource(R.drawable.icon_none);
        }
        
    }
    /**
     * Implemented by the host to act on a toggle request for a row position.
     */
    public interface ChoseMemClick{
        void onMemClick(int pos, boolean isSelect);
    }

}
