/*
 * Lists completed course downloads, choosing one of two row layouts depending on whether each
 * entry is a school course, and loads each cover image with a default placeholder. Every row
 * reports both click and long-click on its rl_nation_item container. The list passed to setDates
 * is read separately from the adapter's own data to choose layouts, so both must hold the same
 * items in the same order.
 */
package com.drarorel.eduteachsys.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.db.entitys.DownCourseEntity;
import com.drarorel.eduteachsys.utils.ImageUtils;

import java.util.List;

public class DownedAdapter extends BGARecyclerViewAdapter<DownCourseEntity> {
    private List<DownCourseEntity> downCourseEntities;

    public DownedAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_school_class);
    }

    public void setDates(List<DownCourseEntity> downCourseEntities) {
        this.downCourseEntities = downCourseEntities;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With no list set, or an empty one, every row uses the default item_school_class layout.
        // Otherwise school courses keep the default and all other types use item_nation_classes,
        // the view type doubling as the layout resource.
        if (downCourseEntities != null && downCourseEntities.size() > 0) {
            if (downCourseEntities.get(position).getCourseType() == DataCommon.TYPE_SCHOOL) {
                return super.getItemViewType(position);
            }
            return R.layout.item_nation_classes;
        }

        return super.getItemViewType(position);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.rl_nation_item);
        helper.setItemChildLongClickListener(R.id.rl_nation_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DownCourseEntity entity) {
        helper.setText(R.id.tv_title, entity.getCourseName());
        helper.setText(R.id.tv_range, entity.getCourseSchool());
        helper.setText(R.id.tv_teacher, entity.getCourseTeacher());
        ImageView imageView = helper.getImageView(R.id.iv_nation_class);
        ImageUtils.loadImg(mContext, entity.getImgUrl(), imageView, R.drawable.ic_nation_default);
    }
}
