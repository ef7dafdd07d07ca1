/*
 * Shows course entries in a RecyclerView with two row layouts: a large-picture layout for entries
 * whose class type is 1 or that have a snapshot cover, and a school layout for the rest.
 * getItemViewType picks the layout and onCreateViewHolder inflates the matching holder.
 * onBindViewHolder then fills the title, school names, teacher and cover, putting placeholder text
 * in any empty field. Taps on the row and on the manage button are passed to the OnItemClick
 * listener, which must be set with setOnItemClick before the user can tap a row.
 */
package com.drarorel.eduteachsys.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classes.model.ClassesModel;
import com.drarorel.eduteachsys.utils.ImageUtils;

import java.util.List;

/**
 * 功能：开课动态列表和我的课程列表adapter
 */
public class ClassesListAdapter extends RecyclerView.Adapter {

    /**
     * The list is held by reference. setData swaps it without notifying, so callers refresh the
     * adapter after calling it.
     */
    private List<ClassesModel> mData;
    private Context context;
    /**
     * These keep the last holder and position bound; the click listeners below capture the
     * method's own position parameter, not these fields.
     */
    private RecyclerView.ViewHolder holder;
    private int position;
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public ClassesListAdapter(Context context, List<ClassesModel> data) {
        this.mData = data;
        this.context = context;
    }

    public void setData(List<ClassesModel> data) {
        this.mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the Item_Type ordinal returned by getItemViewType: 0 for the
        // large-picture layout and 1 for the school layout.
        if (viewType == Item_Type.VERTICAL_ITEM.ordinal()) {//大图
            View view = LayoutInflater.from(context).inflate(R.layout.item_nation_classes, null);
            VhVertical vh = new VhVertical(view);
            return vh;
        } else if (viewType == Item_Type.HORESONTAL_ITEM.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_school_class, null);
            VhHorezontal vh = new VhHorezontal(view);
            return vh;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
        ClassesModel classesModel = mData.get(position);
        if (holder instanceof VhVertical) {
            VhVertical vh = (VhVertical) holder;
            vh.tv_manage.setVisibility(View.INVISIBLE);//设置管理按钮不可见
            isEmpty(vh.tv_title, classesModel.getResult().getCourseName(), "暂无标题");//课程名称
            isEmpty(vh.tv_range, handleSchoolNames(classesModel.getResult().getSchoolNames()), "暂无学校信息");//学校名称
            isEmpty(vh.tv_nation_teacher_title, classesModel.getResult().getTitleName(), "暂无职称信息");//设置职称
            vh.tv_term.setVisibility(View.GONE);//“第一学期”
            // An empty title name hides the title view, so the placeholder set just above is not
            // seen in that case.
            if (TextUtils.isEmpty(classesModel.getResult().getTitleName())) {
                vh.tv_nation_teacher_title.setVisibility(View.GONE);
            } else {
                vh.tv_nation_teacher_title.setVisibility(View.VISIBLE);//职称显示
            }
            String teacherName = classesModel.getResult().getRealName();
            // For course type 1 the teacher line reads grade, then subject, then "备课组", e.g. grade
            // "初一" and subject "数学" give "初一数学备课组". The title view is then hidden whatever the
            // title name is.
            if (classesModel.getResult().getCourseType() == 1) {
                //备课组的主讲姓名值为备课组
                teacherName = classesModel.getResult().getGradeName() + classesModel.getResult().getSubjectName() + "备课组";
                vh.tv_nation_teacher_title.setVisibility(View.GONE);
            }
            isEmpty(vh.tv_teacher, teacherName, "暂无编创者信息");//编创者
            // The cover is loaded through ImageUtils, with ic_nation_default passed as the default
            // image; school rows pass ic_school_default instead.
            ImageUtils.loadImg(context, classesModel.getResult().getCoverUri(), vh.iv_small, R.drawable.ic_nation_default);
            vh.tv_manage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onManageClick();
                }
            });
            vh.rl_nation_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the bind parameter captured when this row was bound, so the
                    // listener reports the adapter position as of that bind.
                    onItemClick.onItemClick(position, vh.rl_nation_item);
                }
            });

        } else if (holder instanceof VhHorezontal) {
            VhHorezontal vh = (VhHorezontal) holder;
            // School rows have no term or job-title fields, and their teacher line uses the cover
            // teacher name rather than the real name.
            vh.tv_manage.setVisibility(View.INVISIBLE);//设置管理按钮不可见

            isEmpty(vh.tv_title, classesModel.getResult().getCourseName(), "暂无标题");//课程名称
            isEmpty(vh.tv_range, handleSchoolNames(classesModel.getResult().getSchoolNames()), "暂无开课校区信息");//开课校区
            isEmpty(vh.tv_teacher, classesModel.getResult().getCoverTeacherName(), "暂无编创者信息");//编创者
            ImageUtils.loadImg(context, classesModel.getResult().getCoverUri(), vh.iv_small, R.drawable.ic_school_default);
            vh.tv_manage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onManageClick();
                }
            });
            vh.rl_nation_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onItemClick(position, vh.rl_nation_item);
                }
            });
        }
    }

    //处理学校名称返回的情况
    public String handleSchoolNames(List<ClassesModel.ResultBean.SchoolNamesBean> schoolNameList) {
        // Joins the names with commas and no spaces, e.g. names A, B and C give "A,B,C". A null or
        // empty list returns "", so the caller's placeholder text is shown.
        StringBuffer sb = new StringBuffer();
        String str = "";
        if (schoolNameList != null && schoolNameList.size() > 0) {
            for (int i = 0; i < schoolNameList.size(); i++) {
                sb.append(schoolNameList.get(i).getName());
                if (i < schoolNameList.size() - 1)
                    sb.append(",");
            }
            str = sb.toString();
        }
        return str;
    }

    /**
     * Treats null and "" alike, writing showName in either case.
     */
    private void isEmpty(TextView view, String courseName, String showName) {
        if (courseName != null && !TextUtils.isEmpty(courseName)) {
            view.setText(courseName);
        } else {
            view.setText(showName);
        }
    }

    /**
     * Only the ordinal of each constant is used as the RecyclerView view type, so reordering the
     * constants changes the numbers that getItemViewType and onCreateViewHolder share.
     */
    public enum Item_Type {
        VERTICAL_ITEM, HORESONTAL_ITEM;
    }

    @Override
    public int getItemViewType(int position) {
        // Either condition picks the large layout: class type 1, or any other type with a
        // non-empty snapshot cover. All remaining rows use the school layout.
        if (mData.get(position).getResult().getClassType() == 1 || !TextUtils.isEmpty(mData.get(position).getResult().getSnapshotCover())) {
            //classType为1或快照不为空时使用大图布局
            return Item_Type.VERTICAL_ITEM.ordinal();
        } else if (mData.get(position).getResult().getClassType() != 1) {
            return Item_Type.HORESONTAL_ITEM.ordinal();
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Row views of the school layout; both layouts look up the cover image under iv_nation_class.
     */
    class VhHorezontal extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public TextView tv_manage;
        public RelativeLayout rl_nation_item;
        public ImageView iv_small;
        public TextView tv_range;
        public TextView tv_teacher;

        public VhHorezontal(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_manage = view.findViewById(R.id.tv_manage);
            rl_nation_item = view.findViewById(R.id.rl_nation_item);
            iv_small = view.findViewById(R.id.iv_nation_class);
            tv_range = view.findViewById(R.id.tv_range);
            tv_teacher = view.findViewById(R.id.tv_teacher);
        }
    }

    class VhVertical extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public TextView tv_manage;
        public RelativeLayout rl_nation_item;
        public ImageView iv_small;
        public TextView tv_term;
        public TextView tv_range;
        public TextView tv_nation_teacher_title;
        public TextView tv_teacher;

        public VhVertical(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_manage = view.findViewById(R.id.tv_manage);
            rl_nation_item = view.findViewById(R.id.rl_nation_item);
            iv_small = view.findViewById(R.id.iv_nation_class);
            tv_term = view.findViewById(R.id.tv_term);
            tv_range = view.findViewById(R.id.tv_range);
            tv_nation_teacher_title = view.findViewById(R.id.tv_nation_teacher_title);
            tv_teacher = view.findViewById(R.id.tv_teacher);
        }
    }

    /**
     * Tap callbacks: onItemClick receives the bound position and the row layout, and onManageClick
     * fires from the manage button, which this adapter keeps invisible.
     */
    public interface OnItemClick {
        void onItemClick(int postion, RelativeLayout rl_nation_item);

        void onManageClick();

        void onShareClick();

        void onGoodClick(int good);
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener onItemChildClickListener) {
    }
}
