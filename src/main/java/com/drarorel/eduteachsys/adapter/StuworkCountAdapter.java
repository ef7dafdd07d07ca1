/*
 * Adapts a list of class records for an expandable list: each class is a group row, and its
 * children are either its students or its work groups, depending on a mode set with setListType.
 * Group rows show the class name, the summed work count of the children in the current mode, and
 * an arrow that reflects expansion. Child rows show a name and that child's work count. A tap on a
 * child's row frame is passed to an optional OnItemClick callback, which receives student data or
 * work-group data according to the same mode. The mode is read again on every count, bind and
 * click, so it should be set before the list is shown.
 */
package com.drarorel.eduteachsys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classmanage.model.StuworkCountModel;

import java.util.List;

public class StuworkCountAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<StuworkCountModel> list;
    /**
     * Mode switch read throughout: 0 means children are class students, 1 means work groups, and
     * any other value gives groups with no children. It defaults to 0 as an int field.
     */
    private int listType;
    private OnItemClick onItemClick;

    /**
     * The raw List is stored as given, so its elements must be StuworkCountModel instances or
     * reads will throw ClassCastException.
     */
    public StuworkCountAdapter(Context context,List list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * Only stores the mode and does not refresh any view, so callers need to trigger a refresh for
     * a change to show.
     */
    public void setListType(int type) {
        listType = type;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count must match the source that getChild and getChildView read for the same mode,
        // or the list will ask for positions that do not exist.
        if (listType == 0) {
            return list.get(groupPosition).getClassStudents().size();
        } else if (listType == 1) {
            return list.get(groupPosition).getWorkGroups().size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (listType == 0) {
            return list.get(groupPosition).getClassStudents().get(childPosition);
        } else if (listType == 1) {
            return list.get(groupPosition).getWorkGroups().get(childPosition);
        } else {
            return list.get(groupPosition).getClassStudents().get(childPosition);
        }
    }

    /**
     * Ids are plain positions, and hasStableIds returns false, so an id identifies a row only
     * within the current data.
     */
    @Override
    public long getGroupId(int groupPosition) {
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HolderGroup holder;
        // Recycled views carry their holder in the tag, which avoids repeating the findViewById
        // lookups on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_mine_group, null);
            holder = new HolderGroup(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HolderGroup) convertView.getTag();
        }
        holder.vw_line.setVisibility(View.VISIBLE);
        holder.tvGroupTitle.setText(list.get(groupPosition).getClassName());
        holder.ivClassType.setVisibility(View.VISIBLE);
        // The header total comes from handleWorks. For example, a class in student mode whose
        // students have 2 and 3 works shows 5 followed by the suffix.
        holder.tv_mine_class_num.setText(handleWorks(list.get(groupPosition)));
        // The arrow image is chosen on every bind because a recycled header may come from a group
        // in the opposite expansion state.
        if (isExpanded) {
            holder.ivClassType.setImageResource(R.drawable.btn_anglet);
        } else {
            holder.ivClassType.setImageResource(R.drawable.btn_angleb);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HolderChild holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item, parent, false);
            // Indents each newly inflated child row with a fixed left padding in pixels. It is
            // applied only at inflation, so recycled rows keep it.
            convertView.setPadding(130, 0, 3, 0);
            holder = new HolderChild(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HolderChild) convertView.getTag();
        }
        // Text sizes and the arrow are reset on each bind because convertView may come from
        // another row.
        holder.tvStuName.setTextSize(13);
        holder.tvworkCount.setTextSize(13);
        holder.ivRight.setVisibility(View.VISIBLE);
        holder.ivRight.setImageResource(R.drawable.img_next);
        if (listType == 0) {
            StuworkCountModel.ClassStudentsBean studentsBean = list.get(groupPosition).getClassStudents().get(childPosition);
            holder.tvStuName.setText(studentsBean.getStudentName());
            holder.tvworkCount.setText(studentsBean.getWorkCount() + "篇");
        } else if (listType == 1) {
            StuworkCountModel.WorkGroupsBean groupsBean = list.get(groupPosition).getWorkGroups().get(childPosition);
            holder.tvStuName.setText(groupsBean.getGroupName());
            holder.tvworkCount.setText(groupsBean.getWorkCount() + "篇");
        }
        holder.tvworkCount.setVisibility(View.VISIBLE);
        // A new listener is attached on each bind and captures this bind's positions. It reads the
        // bean again at click time, so it reports whatever the list holds at those positions when
        // tapped.
        holder.fl_leaf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    if (listType == 0) {
                        StuworkCountModel.ClassStudentsBean studentsBean = list.get(groupPosition).getClassStudents().get(childPosition);
                        onItemClick.onItemClickListener(studentsBean.getStudentName(),studentsBean.getStudentId());
                    }else if (listType == 1){
                        StuworkCountModel.WorkGroupsBean groupsBean = list.get(groupPosition).getWorkGroups().get(childPosition);
                        // In group mode the callback also receives the parent class id, since a
                        // group id on its own is passed alongside its class.
                        onItemClick.onItemGroupClickListner(list.get(groupPosition).getClassId(),groupsBean.getGroupName(),groupsBean.getGroupId());
                    }

                }
            }
        });
        return convertView;
    }

    /**
     * Returning false leaves child taps to the fl_leaf listener above rather than to the list's
     * own child-click handling.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    class HolderGroup {
        RelativeLayout rl_group;
        TextView tvGroupTitle;
        TextView tvMineClassNum;
        ImageView ivClassType;
        View vw_line;
        TextView tv_mine_class_num;

        public HolderGroup(View convertView) {
            tvGroupTitle = (TextView) convertView.findViewById(R.id.tv_class_type);
            tv_mine_class_num = (TextView) convertView.findViewById(R.id.tv_mine_class_num);
            tvMineClassNum = (TextView) convertView.findViewById(R.id.tv_mine_class_num);
            ivClassType = (ImageView) convertView.findViewById(R.id.iv_class_type);
            vw_line = convertView.findViewById(R.id.vw_line);
            rl_group = (RelativeLayout) convertView.findViewById(R.id.rl_group);
        }
    }

    class HolderChild {
        TextView tvStuName, tvworkCount;
        FrameLayout fl_leaf;
        View vw_line;
        ImageView ivRight;

        public HolderChild(View convertView) {
            fl_leaf = (FrameLayout) convertView.findViewById(R.id.fl_leaf);
            tvworkCount = (TextView) convertView.findViewById(R.id.item_right_text);
            tvStuName = (TextView) convertView.findViewById(R.id.item_text);
            vw_line = convertView.findViewById(R.id.vw_line);
            ivRight = (ImageView) convertView.findViewById(R.id.vw_menu_read);
        }
    }

    /**
     * Adds up the children's work counts in an int for the current mode. Empty children give 0,
     * and any other mode also yields 0. For example, groups with counts 4, 0 and 6 give 10
     * followed by the suffix.
     */
    private String handleWorks(StuworkCountModel model) {
        int sum = 0;
        if (listType == 0) {
            for (int i = 0; i < model.getClassStudents().size(); i++) {
                sum = sum + model.getClassStudents().get(i).getWorkCount();
            }
        } else if (listType == 1) {
            for (int i = 0; i < model.getWorkGroups().size(); i++) {
                sum = sum + model.getWorkGroups().get(i).getWorkCount();
            }
        }

        return sum + "篇";
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * The first method serves student mode with name and id. The second serves group mode with
     * class id, group name and group id.
     */
    public interface OnItemClick {
        void onItemClickListener(String userName,String userId);
        void onItemGroupClickListner(String classId ,String groupName,String groupId);
    }
}
