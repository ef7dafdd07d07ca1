/*
 * Binds a list of ChoseStuMemberModel entries into RecyclerView rows that show real name,
 * department name and user name, plus a selection icon. The isShowSelect flag, changed through
 * setShowSelect, decides whether the icon is visible and whether row clicks reach the OnItemClick
 * listener. Each model's own isSelect value picks the highlighted or the normal icon. setData and
 * setShowSelect both redraw every row through notifyDataSetChanged.
 */
package com.drarorel.eduteachsys.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.home.model.ChoseStuMemberModel;

import java.util.List;

public class ClassMemberAdapter extends RecyclerView.Adapter<ClassMemberAdapter.VHClassMmber> {
    private List<ChoseStuMemberModel> mData;
    private Context context;
    private OnItemClick onItemClick;
    private RecyclerView.ViewHolder holder;
    /**
     * 是否是选择状态
     */
    private boolean isShowSelect;
    /**
     * Holds the position of the most recently bound row. The click handler does not read it: the
     * onBindViewHolder parameter of the same name shadows it there.
     */
    private int position;

    public boolean isShowSelect() {
        return isShowSelect;
    }

    /**
     * Every row is rebound because the icon visibility and click behaviour of rows already on
     * screen depend on this flag.
     */
    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
        notifyDataSetChanged();
    }

    public ClassMemberAdapter(Context context, List<ChoseStuMemberModel> mData) {
        this.mData = mData;
        this.context = context;
    }

    @NonNull
    @Override
    public VHClassMmber onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View item = LayoutInflater.from(context).inflate(R.layout.item_stu_manage, null);
        VHClassMmber vhClassMmber = new VHClassMmber(item);
        return vhClassMmber;
    }

    @Override
    public void onBindViewHolder(@NonNull VHClassMmber viewHolder, int position) {
        this.position = position;
        ChoseStuMemberModel chosedModel = mData.get(position);
        // Visibility is set in both directions because ViewHolders are recycled between rows, and
        // a reused holder may still carry the other state.
        if (isShowSelect) {
            viewHolder.iv_chose_img.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_chose_img.setVisibility(View.GONE);
        }
        // The icon image is chosen even while the icon is hidden, so it is already correct when
        // selection mode is turned on.
        if (chosedModel.isSelect()) {
            viewHolder.iv_chose_img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_group_light));
        } else {
            viewHolder.iv_chose_img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_group_normal));
        }
        viewHolder.tv_stu_real_name.setText(chosedModel.getRealName());
        viewHolder.tv_stu_school.setText(chosedModel.getDeptName());
        viewHolder.tv_stu_nick_name.setText(chosedModel.getUserName());
        viewHolder.rl_stu_item_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored outside selection mode. In selection mode a listener must
                // already have been set through setOnItemClick. The position passed on is the one
                // this row was bound with.
                if (isShowSelect) {
                    onItemClick.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<ChoseStuMemberModel> mData) {
        // Keeps the reference to the given list rather than a copy, so later changes to that list
        // appear on the next redraw.
        this.mData = mData;
        notifyDataSetChanged();

    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }


    class VHClassMmber extends RecyclerView.ViewHolder {
        public ImageView iv_chose_img;
        public TextView tv_stu_real_name;
        public TextView tv_stu_school;
        public TextView tv_stu_nick_name;
        public RelativeLayout rl_stu_item_member;


        public VHClassMmber(View item) {
            super(item);
            tv_stu_real_name = item.findViewById(R.id.tv_stu_real_name);
            tv_stu_school = item.findViewById(R.id.tv_stu_school);
            rl_stu_item_member = item.findViewById(R.id.rl_stu_item_member);
            tv_stu_nick_name = item.findViewById(R.id.tv_stu_nick_name);
            iv_chose_img = item.findViewById(R.id.iv_chose_img);

        }
    }

    /**
     * Callback that receives the adapter position of a row clicked while selection mode is on.
     */
    public interface OnItemClick {
        void onItemClick(int position);
    }

}
