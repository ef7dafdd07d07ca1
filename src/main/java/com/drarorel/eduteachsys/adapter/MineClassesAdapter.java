/*
 * Backs an expandable list of the user's courses, where each group is a MineClassesModel category
 * and its children are that category's ClassListBean courses. Group rows show the category name,
 * course count and an arrow matching the expanded state, reusing views through a HolderGroup tag.
 * Child rows pick a layout and a filling path from the group's classInt and the course's snapshot
 * cover, then fill text with fallbacks from isEmptyText and handleSchoolNames. Taps on a child's
 * container and manage button are forwarded with their positions to the OnItemClick callback,
 * which must be set through setOnItemClick before any tap.
 */
package com.drarorel.eduteachsys.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classes.model.MineClassesModel;
import com.drarorel.eduteachsys.utils.ImageUtils;

import java.util.List;
import java.util.Map;

public class MineClassesAdapter extends BaseExpandableListAdapter {
    private List<MineClassesModel> list;
    private Context mContext;
    private final LayoutInflater layoutInflater;
    private OnItemClick onItemClick;

    /**
     * The list reference is kept as given, so later changes by the caller show up once the adapter
     * is refreshed. Because the parameter is a raw List, its elements must be MineClassesModel.
     */
    public MineClassesAdapter(Context context, List list) {
        this.mContext = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's class list must be non-null, since its size is read directly.
        return list.get(groupPosition).getClassList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getClassList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false turns off ExpandableListView's own child-click handling; child taps go
        // through the listeners set in getChildView instead.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HolderGroup holderGroup;
        if (convertView == null) {
            // The view is inflated with a null parent, so the layout root's layout parameters are
            // not resolved against the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_mine_group, null);
            holderGroup = new HolderGroup(convertView);
            convertView.setTag(holderGroup);
        } else {
            holderGroup = (HolderGroup) convertView.getTag();
        }
        holderGroup.tvGroupTitle.setText(list.get(groupPosition).getClassType());
        // The count text is the child count followed by the 门 unit, e.g. five courses shows 5门.
        holderGroup.tvMineClassNum.setText(list.get(groupPosition).getClassList().size() + "门");
        holderGroup.ivClassType.setVisibility(View.VISIBLE);
        // btn_anglet is shown while the group is expanded and btn_angleb while it is collapsed.
        if (isExpanded) {
            holderGroup.ivClassType.setImageResource(R.drawable.btn_anglet);
        } else {
            holderGroup.ivClassType.setImageResource(R.drawable.btn_angleb);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final MineClassesModel.ClassListBean classListBean = (MineClassesModel.ClassListBean) list.get(groupPosition).getClassList().get(childPosition);
        final HolderChild holderChild;

        // Every call inflates a fresh child view and tag. Groups with classInt 1 always use
        // item_nation_classes; other groups use item_school_class when the course has no snapshot
        // cover and item_nation_classes when it has one.
        if (list.get(groupPosition).getclassInt() == 1) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_nation_classes, null);
            holderChild = new HolderChild(convertView);
            convertView.setTag(holderChild);
        } else {
            if (list.get(groupPosition).getclassInt() != 1) {
                if (TextUtils.isEmpty(list.get(groupPosition).getClassList().get(childPosition).getSnapshotCover())) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_school_class, null);
                } else {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_nation_classes, null);
                }

                holderChild = new HolderChild(convertView);
                convertView.setTag(holderChild);
            } else {
                holderChild = (HolderChild) convertView.getTag();
            }
        }

        holderChild.tv_title.setText(classListBean.getCourseName());
        int publish = classListBean.getIsPublished() > 1 ? 1 : classListBean.getIsPublished() == 1 ? 0 : -1;
        // This condition mirrors the layout choice above, so nation-style filling runs exactly for
        // rows inflated from item_nation_classes.
        if ((list.get(groupPosition).getclassInt() == 1) || !TextUtils.isEmpty(list.get(groupPosition).getClassList().get(childPosition).getSnapshotCover())) {
            ImageUtils.loadCornerImg(mContext, classListBean.getCoverUri(), holderChild.iv_nation_class, R.drawable.ic_nation_default);
            holderChild.tv_range.setText(isEmptyText(classListBean.getDepartmentName(), "暂无学校数据"));
            if (TextUtils.isEmpty(classListBean.getSemesterName())) {
                holderChild.tv_term.setText("暂无学期数据");
            } else {
                holderChild.tv_term.setText(classListBean.getSemesterName());
            }
            if (TextUtils.isEmpty(classListBean.getTitleName())) {
                holderChild.tv_nation_teacher_title.setVisibility(View.GONE);
            } else {
                holderChild.tv_nation_teacher_title.setText(classListBean.getTitleName());
                holderChild.tv_nation_teacher_title.setVisibility(View.VISIBLE);
            }
            String teacherName = classListBean.getCoverTeacherName();
            // Course type 1 replaces the cover teacher with grade, subject and the 备课组 suffix, and
            // hides the title line set just above.
            if (classListBean.getCourseType() == 1) {
                teacherName = classListBean.getGradeName() + classListBean.getSubjectName() + "备课组";
                holderChild.tv_nation_teacher_title.setVisibility(View.GONE);
            }
            holderChild.tv_teacher.setText(isEmptyText(teacherName, "暂无教师数据"));

            // Must stay after the general filling because it overwrites it for snapshot courses.
            // Range and title are hidden, term shows the cover teacher name, and teacher shows the
            // joined school names.
            if (!TextUtils.isEmpty(list.get(groupPosition).getClassList().get(childPosition).getSnapshotCover())) {
                holderChild.tv_range.setVisibility(View.GONE);
                holderChild.tv_term.setText(isEmptyText(classListBean.getCoverTeacherName(), "暂无编创者信息"));
                holderChild.tv_teacher.setText(isEmptyText(handleSchoolNames(classListBean.getSchoolNames()), "暂无学校数据"));
                holderChild.tv_nation_teacher_title.setVisibility(View.GONE);
            }

        } else if (list.get(groupPosition).getclassInt() != 1) {
            // School rows use the school placeholder image and fill only range and teacher.
            ImageUtils.loadCornerImg(mContext, classListBean.getCoverUri(), holderChild.iv_nation_class, R.drawable.ic_school_default);
            holderChild.tv_range.setText(isEmptyText(handleSchoolNames(classListBean.getSchoolNames()), "暂无学校数据"));
            holderChild.tv_teacher.setText(isEmptyText(classListBean.getCoverTeacherName(), "暂无教师数据"));
        }

        // Listeners are set on each bind so they capture the current positions; onItemClick must
        // be non-null when a tap arrives.
        holderChild.rl_nation_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClickListener(groupPosition, childPosition, holderChild.rl_nation_item);
            }
        });

        holderChild.tv_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onClickManagerListener(groupPosition, childPosition);
            }
        });


        return convertView;
    }

    /**
     * Joins the name value of each map with commas, e.g. two schools named A and B give A,B. A
     * missing name appends the text null, and a null or empty list returns the no-school
     * placeholder directly.
     */
    public String handleSchoolNames(List<Map<String, Object>> classSchoolsBeanList) {
        StringBuffer buffer = new StringBuffer();
        if (classSchoolsBeanList != null && classSchoolsBeanList.size() > 0) {
            for (int i = 0; i < classSchoolsBeanList.size(); i++) {
                buffer.append(classSchoolsBeanList.get(i).get("name"));
                if (i < classSchoolsBeanList.size() - 1) {
                    buffer.append(",");
                }
            }
        } else {
            return "暂无学校数据";
        }
        return buffer.toString();
    }

    /**
     * Returns the fallback for null or empty text; otherwise returns the text unchanged.
     */
    private String isEmptyText(String text, String isEmpty) {
        if (TextUtils.isEmpty(text)) {
            return isEmpty;
        }
        return text;
    }

    /**
     * Caches the group row's views so reused convertViews skip repeated findViewById calls.
     */
    class HolderGroup {
        TextView tvGroupTitle, tvMineClassNum;
        ImageView ivClassType;

        public HolderGroup(View itemView) {
            tvGroupTitle = itemView.findViewById(R.id.tv_class_type);
            tvMineClassNum = itemView.findViewById(R.id.tv_mine_class_num);
            ivClassType = itemView.findViewById(R.id.iv_class_type);
        }
    }


    /**
     * Looks up every child view once per inflation. The holder serves both child layouts, so an id
     * absent from the inflated layout leaves its field null.
     */
    class HolderChild {
        RelativeLayout rl_nation_item;
        ImageView iv_nation_class;
        TextView tv_title, tv_range, tv_term, tv_teacher, tv_manage, tv_nation_teacher_title;

        public HolderChild(View itemView) {
            iv_nation_class = itemView.findViewById(R.id.iv_nation_class);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_range = itemView.findViewById(R.id.tv_range);
            tv_term = itemView.findViewById(R.id.tv_term);
            tv_teacher = itemView.findViewById(R.id.tv_teacher);
            tv_nation_teacher_title = itemView.findViewById(R.id.tv_nation_teacher_title);

            tv_manage = itemView.findViewById(R.id.tv_manage);
            rl_nation_item = itemView.findViewById(R.id.rl_nation_item);
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Callback for child-row actions, where the positions identify the group and the course within
     * the adapter's list.
     */
    public interface OnItemClick {
        void onClickManagerListener(int groupPosition, int childPosition);

        void onClickShareListener(int groupPosition, int childPosition, boolean isGroup);

        void onClickLikeListener(int groupPosition, int childPosition, boolean isLike);

        void onItemClickListener(int groupPosition, int childPosition, RelativeLayout rl_nation_item);
    }
}
