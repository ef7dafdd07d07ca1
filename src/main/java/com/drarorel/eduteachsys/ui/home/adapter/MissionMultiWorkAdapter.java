/*
 * Drives an expandable list where each group is a class team with totals of submitted, pending,
 * passed and returned works, and each child is one student with the same four counts. Both levels
 * read from the MissionDetailGroupModel list given to the constructor. Group rows come from each
 * model, and child rows come from its getSubmitStatViews entries, which must not be null. Row
 * views are recycled, with a HolderGroup or HolderChild kept in each view's tag so the subviews
 * are found only once.
 */
package com.drarorel.eduteachsys.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.home.model.MissionDetailGroupModel;

import java.util.List;

public class MissionMultiWorkAdapter extends BaseExpandableListAdapter {
    private List<MissionDetailGroupModel> list;
    private Context context;

    public MissionMultiWorkAdapter(Context context, List<MissionDetailGroupModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty getSubmitStatViews list gives a group with no children. The group row then
        // shows its bottom view.
        return list.get(groupPosition).getSubmitStatViews().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getSubmitStatViews().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and hasStableIds returns false, so an id does not follow its
        // item when the list changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        HolderGroup holderGroup = null;
        // A new layout is inflated only when no recycled view is handed in. Otherwise the holder
        // is taken from the view's tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_muti_work_group, null);
            holderGroup = new HolderGroup(view);
            view.setTag(holderGroup);
        } else {
            holderGroup = (HolderGroup) view.getTag();
        }
        MissionDetailGroupModel group = list.get(groupPosition);
        holderGroup.tv_team_title.setText(group.getTeamName());
        // Each total is joined to a short label. For example, a getStudentWorkCount of 12 shows
        // "提交12".
        holderGroup.tv_submit_count.setText("提交" + group.getStudentWorkCount());
        holderGroup.tv_unaccess_count.setText("待评" + group.getToCheckCount());
        holderGroup.tv_pass_count.setText("通过" + group.getPassedCount());
        holderGroup.tv_back_count.setText("退回" + group.getUnPassedCount());
        // The bottom view is shown only for a group without children, so an empty group still ends
        // with it. When the group has children it is hidden, and the last child shows its own
        // bottom view.
        if (group.getSubmitStatViews().size() <= 0) {
            holderGroup.vw_group_mission_bottom.setVisibility(View.VISIBLE);
        } else {
            holderGroup.vw_group_mission_bottom.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        HolderChild holderChild = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_muti_work_child, null);
            holderChild = new HolderChild(view);
            view.setTag(holderChild);
        } else {
            holderChild = (HolderChild) view.getTag();
        }
        // The child is read from the same list that getChildrenCount measured, so childPosition
        // stays in range.
        MissionDetailGroupModel.SubmitStatViewsBean child = (MissionDetailGroupModel.SubmitStatViewsBean) list.get(groupPosition).getSubmitStatViews().get(childPosition);
        holderChild.tv_stu_name.setText(child.getStudentName());
        // Adding "" turns each int count into text. A bare int passed to setText would be read as
        // a string resource id.
        holderChild.tv_stu_submit_count.setText(child.getCommitedCount() + "");
        holderChild.tv_stu_unaccess_count.setText(child.getToCheckCount() + "");
        holderChild.tv_stu_pass_count.setText(child.getPassedCount() + "");
        holderChild.tv_stu_back_count.setText(child.getUnPassedCount() + "");
        // Only the last child in a group shows vw_mission_bottom. The else branch hides it on
        // recycled rows that were last in another group.
        if (childPosition == list.get(groupPosition).getSubmitStatViews().size() - 1) {
            holderChild.vw_mission_bottom.setVisibility(View.VISIBLE);
        } else {
            holderChild.vw_mission_bottom.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so the list may report clicks on child rows.
        return true;
    }

    class HolderGroup {
        TextView tv_team_title, tv_submit_count, tv_unaccess_count, tv_pass_count, tv_back_count;
        View vw_group_mission_bottom;

        public HolderGroup(View convertView) {
            tv_team_title = convertView.findViewById(R.id.tv_team_title);
            tv_submit_count = convertView.findViewById(R.id.tv_submit_count);
            tv_unaccess_count = convertView.findViewById(R.id.tv_unaccess_count);
            tv_pass_count = convertView.findViewById(R.id.tv_pass_count);
            tv_back_count = convertView.findViewById(R.id.tv_back_count);
            vw_group_mission_bottom = convertView.findViewById(R.id.vw_group_mission_bottom);

        }
    }

    class HolderChild {
        TextView tv_stu_name, tv_stu_submit_count, tv_stu_unaccess_count, tv_stu_pass_count, tv_stu_back_count;
        View vw_mission_bottom;

        public HolderChild(View convertView) {
            tv_stu_name = convertView.findViewById(R.id.tv_stu_name);
            tv_stu_submit_count = convertView.findViewById(R.id.tv_stu_submit_count);
            tv_stu_unaccess_count = convertView.findViewById(R.id.tv_stu_unaccess_count);
            tv_stu_pass_count = convertView.findViewById(R.id.tv_stu_pass_count);
            tv_stu_back_count = convertView.findViewById(R.id.tv_stu_back_count);
            vw_mission_bottom = convertView.findViewById(R.id.vw_mission_bottom);

        }
    }
}
