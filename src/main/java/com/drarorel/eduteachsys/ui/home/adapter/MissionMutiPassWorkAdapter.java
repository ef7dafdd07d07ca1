/*
 * Lists classes as groups and each class's passed student works as children in an expandable list.
 * A group header shows the class name and how many works it holds, with a bottom view shown when
 * the class has none. A child row shows the work title, student, advisor, score, like and read
 * counts, creation time, and a marker for recommended works. Headers and rows reuse recycled views
 * through holders kept in the view tag.
 */
package com.drarorel.eduteachsys.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.home.model.MissionMultiWorkModel;
import com.drarorel.eduteachsys.utils.DateTimeUtil;

import java.util.List;

public class MissionMutiPassWorkAdapter extends BaseExpandableListAdapter {

    private Context context;

    private List<MissionMultiWorkModel> list;

    /**
     * The list is kept by reference; each MissionMultiWorkModel is one group and its
     * getStudentWorks() entries are the children.
     */
    public MissionMutiPassWorkAdapter(Context context, List<MissionMultiWorkModel> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The header code tolerates a null works list, but this count reads size() directly, so
        // every group needs a non-null list here.
        return list.get(groupPosition).getStudentWorks().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getStudentWorks().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions and hasStableIds returns false, so they are not stable across data
        // changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HolderGroup holderGroup;
        // Inflates and attaches a holder on first use and reads it back from the tag when the view
        // is recycled.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pass_muti_work_group, null);
            holderGroup = new HolderGroup(convertView);
            convertView.setTag(holderGroup);
        } else {
            holderGroup = (HolderGroup) convertView.getTag();
        }
        MissionMultiWorkModel classModel = list.get(groupPosition);
        holderGroup.tvGroupTitle.setText(classModel.getClassName());
        // A null or empty works list shows "0" and the bottom view; otherwise the size is shown,
        // e.g. 4 works shows "4" and hides the bottom view.
        if (classModel.getStudentWorks() != null && classModel.getStudentWorks().size() > 0) {
            holderGroup.tv_pass_count.setText(classModel.getStudentWorks().size() + "");
            holderGroup.vw_group_mission_bottom.setVisibility(View.GONE);
        } else {
            holderGroup.tv_pass_count.setText("0");
            holderGroup.vw_group_mission_bottom.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HolderChild holderChild;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pass_muti_work_child, null);
            holderChild = new HolderChild(convertView);
            convertView.setTag(holderChild);
        } else {
            holderChild = (HolderChild) convertView.getTag();
        }
        // Fetches the work by group and child position, so both must be within the current list
        // sizes.
        MissionMultiWorkModel.StudentWorksBean itemModel = list.get(groupPosition).getStudentWorks().get(childPosition);
        holderChild.tv_stuwork_title.setText(itemModel.getStudentWorkName());
        holderChild.tv_work_stu_name.setText(itemModel.getUserName());
        holderChild.tv_work_teac_name.setText(itemModel.getAdvisorName());
        holderChild.tv_work_prize.setText(itemModel.getScore());
        // Counts are prefixed with fixed labels, e.g. a praise count of 7 shows "点赞 7".
        holderChild.tv_stu_work_good.setText("点赞 " + itemModel.getPraiseCount());
        holderChild.tv_stu_work_scan.setText("阅读 " + itemModel.getScanCount());
        String dateStr = formatDate(itemModel.getCreateTime());
        holderChild.tv_stu_work_time.setText(dateStr);
        // Any recommend value above 0 shows the marker image; 0 or negative hides it.
        if (itemModel.getRecommend() > 0) {
            holderChild.iv_push_first.setVisibility(View.VISIBLE);
        } else {
            holderChild.iv_push_first.setVisibility(View.GONE);
        }
        // Only the last work in a class shows the bottom view, e.g. index 2 of 3.
        if (childPosition == list.get(groupPosition).getStudentWorks().size() - 1) {
            holderChild.vw_mission_bottom.setVisibility(View.VISIBLE);
        } else {
            holderChild.vw_mission_bottom.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Empty or null input yields "". Otherwise the 13 characters at indices 6 to 18 are parsed as
     * a long and formatted as yyyy-MM-dd HH:mm. Inputs shorter than 19 characters, or non-digits
     * in that range, throw.
     */
    private String formatDate(String timeStr) {
        String formatStr = "";
        if (!TextUtils.isEmpty(timeStr)) {
            formatStr = "yyyy-MM-dd HH:mm";
            return DateTimeUtil.formatDateTime(Long.parseLong(timeStr.substring(6, 19)), formatStr);
        }
        return formatStr;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the class header's title, count and bottom view.
     */
    class HolderGroup {
        TextView tvGroupTitle;
        TextView tv_pass_count;
        View vw_group_mission_bottom;

        public HolderGroup(View view) {
            tvGroupTitle = (TextView) view.findViewById(R.id.tv_passed_work_title);
            tv_pass_count = (TextView) view.findViewById(R.id.tv_pass_count);
            vw_group_mission_bottom = view.findViewById(R.id.vw_group_mission_bottom);
        }
    }

    /**
     * Caches every view a work row binds, looked up once per inflated row.
     */
    class HolderChild {
        TextView tv_stuwork_title, tv_work_stu_name, tv_work_teac_name, tv_work_prize,
                tv_stu_work_good, tv_stu_work_scan, tv_stu_work_time;
        ImageView iv_push_first;
        View vw_mission_bottom;

        public HolderChild(View view) {
            tv_stuwork_title = (TextView) view.findViewById(R.id.tv_stuwork_title);
            tv_work_stu_name = (TextView) view.findViewById(R.id.tv_work_stu_name);
            tv_work_teac_name = (TextView) view.findViewById(R.id.tv_work_teac_name);
            tv_work_prize = (TextView) view.findViewById(R.id.tv_work_prize);
            tv_stu_work_good = (TextView) view.findViewById(R.id.tv_stu_work_good);
            tv_stu_work_scan = (TextView) view.findViewById(R.id.tv_stu_work_scan);
            tv_stu_work_time = (TextView) view.findViewById(R.id.tv_stu_work_time);
            iv_push_first = (ImageView) view.findViewById(R.id.iv_push_first);
            vw_mission_bottom = view.findViewById(R.id.vw_mission_bottom);
        }
    }
}
