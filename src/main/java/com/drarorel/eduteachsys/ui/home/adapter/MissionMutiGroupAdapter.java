/*
 * Binds task-detail groups and the student work entries under each group into a two-level
 * expandable list. The filter mode fixed in the constructor decides, for every group header,
 * whether submission and evaluation counts are shown as totals or as remaining amounts, and which
 * count views are hidden. Headers and child rows reuse recycled views through holders kept in the
 * view tag. Each child row shows the student name and, outside the unsubmitted mode, the work
 * title and a formatted creation time.
 */
package com.drarorel.eduteachsys.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.home.model.MissionDetailGroupModel;
import com.drarorel.eduteachsys.utils.DateTimeUtil;

import java.util.List;

/**
 * 多篇任务适配器
 */
public class MissionMutiGroupAdapter extends BaseExpandableListAdapter {

    private Context mContext;

    /**
     * Groups in display order; the caller's list reference is kept as is, so its contents must
     * stay in step with what the list view was last told.
     */
    private List<MissionDetailGroupModel> list;

    private boolean isOtherTeac = false;

    /**
     * Set by the constructor. 0 shows totals, 1 focuses on works awaiting evaluation, 2 focuses on
     * unsubmitted students. Any other value shows remaining counts without hiding any view.
     */
    private int filterType = -1;
    private static final int TYPE_ALLINFO = 0;
    private static final int TYPE_UNACCESS = 1;
    private static final int TYPE_UNUPLOAD = 2;

    /**
     * When 1, the header's empty-group note is hidden.
     */
    private int missionType = 0;

    public MissionMutiGroupAdapter(List<MissionDetailGroupModel> list, Context mContext, int filterType, int missionType) {
        this.list = list;
        this.filterType = filterType;
        this.mContext = mContext;
        this.missionType = missionType;
    }

    public boolean isOtherTeac() {
        return isOtherTeac;
    }

    /**
     * Stores the flag and calls notifyDataSetChanged so the expandable list redraws with it.
     */
    public void setOtherTeac(boolean otherTeac) {
        isOtherTeac = otherTeac;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // getSubmitViews() must return a non-null list for every group, since its size is read
        // directly.
        return list.get(groupPosition).getSubmitViews().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getSubmitViews().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are plain positions and hasStableIds returns false, so ids change
        // whenever the data moves.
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
        HolderGroup holderGroup;
        // The first call inflates the layout and stores a holder in the tag. Later calls reuse
        // that holder, so no findViewById runs on recycled rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mission_team_group, null);
            holderGroup = new HolderGroup(convertView);
            convertView.setTag(holderGroup);
        } else {
            holderGroup = (HolderGroup) convertView.getTag();
        }
        MissionDetailGroupModel groupModel = list.get(groupPosition);
        holderGroup.tvGroupTitle.setText(groupModel.getTeamName());
        // Totals mode: with 24 of 30 students committed and 10 of 12 works checked, the header
        // reads 24/30 submitted and 10/12 evaluated.
        if (filterType == TYPE_ALLINFO) {
            holderGroup.tvSubmitNum.setText("" + groupModel.getCommitStudentCount());
            holderGroup.tvAccessNum.setText("" + groupModel.getCheckedStudentWorkCount());
            holderGroup.tv_submit.setText("已提交");
            holderGroup.tv_evaluate.setText("已评价");
        } else {
            // Remaining mode: with the same numbers, 30 - 24 = 6 unsubmitted students and 12 - 10
            // = 2 unevaluated works, still followed by "/30" and "/12".
            holderGroup.tvSubmitNum.setText("" + (groupModel.getStudentsCount() - groupModel.getCommitStudentCount()));
            holderGroup.tvAccessNum.setText("" + (groupModel.getStudentWorkCount() - groupModel.getCheckedStudentWorkCount()));
            holderGroup.tv_submit.setText("未提交");
            holderGroup.tv_evaluate.setText("未评价");
        }
        holderGroup.tvAccessCount.setText("/" + groupModel.getStudentWorkCount());
        holderGroup.tvSubmitCount.setText("/" + groupModel.getStudentsCount());
        // Unsubmitted mode keeps only the submitted-side number and its label, which now read as
        // unsubmitted students.
        if (filterType == TYPE_UNUPLOAD) {
            holderGroup.tvAccessCount.setVisibility(View.GONE);
            holderGroup.tvAccessNum.setVisibility(View.GONE);
            holderGroup.tvSubmitCount.setVisibility(View.GONE);
            holderGroup.tv_evaluate.setVisibility(View.GONE);
            holderGroup.tv_no_stu_note.setText("该班组下暂无未提交的作品");
            // The bottom view under the header appears only when the group has no child entries.
            if (groupModel.getSubmitViews().size() <= 0) {
                holderGroup.vw_group_mission_bottom.setVisibility(View.VISIBLE);
            } else {
                holderGroup.vw_group_mission_bottom.setVisibility(View.GONE);
            }

        } else if (filterType == TYPE_UNACCESS) {
            // Pending-evaluation mode hides the submit side and the work total, leaving only the
            // unevaluated count and its label.
            holderGroup.tvSubmitNum.setVisibility(View.GONE);
            holderGroup.tvSubmitCount.setVisibility(View.GONE);
            holderGroup.tvAccessCount.setVisibility(View.GONE);
            holderGroup.tv_submit.setVisibility(View.GONE);
            holderGroup.tv_no_stu_note.setText("该班组下暂无待评价的作品");
            if (groupModel.getSubmitViews().size() <= 0) {
                holderGroup.vw_group_mission_bottom.setVisibility(View.VISIBLE);
            } else {
                holderGroup.vw_group_mission_bottom.setVisibility(View.GONE);
            }

        } else {
            // Other modes change no visibility and only toggle the bottom view for empty groups.
            if (groupModel.getSubmitViews().size() <= 0) {
                holderGroup.vw_group_mission_bottom.setVisibility(View.VISIBLE);
            } else {
                holderGroup.vw_group_mission_bottom.setVisibility(View.GONE);
            }

        }
        if (missionType == 1) {
            holderGroup.tv_no_stu_note.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HolderChild holderChild;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mission_muti_child, null);
            holderChild = new HolderChild(convertView);
            convertView.setTag(holderChild);
        } else {
            holderChild = (HolderChild) convertView.getTag();
        }
        if (filterType == TYPE_UNUPLOAD) {
            // In unsubmitted mode only the student name is bound; the title and time views are not
            // set here.
            MissionDetailGroupModel.SubmitViewsBean itemModel = list.get(groupPosition).getSubmitViews().get(childPosition);
            holderChild.tv_mission_work_author.setText(itemModel.getStudentName());
        } else {
            MissionDetailGroupModel.SubmitViewsBean itemModel = list.get(groupPosition).getSubmitViews().get(childPosition);
            holderChild.tv_mission_work_author.setText(itemModel.getStudentName());
            // The created time goes through formatDate, so a missing time shows as an empty
            // string.
            String dateStr = formatDate(itemModel.getCreateTime());
            holderChild.tv_mission_work_time.setText(dateStr);
            holderChild.tv_mission_work_title.setText(itemModel.getStudentWorkName());
        }

        // Only the last child of a group shows the bottom view. With 3 entries, childPosition 2
        // shows it and positions 0 and 1 hide it.
        if (childPosition == list.get(groupPosition).getSubmitViews().size() - 1) {
            holderChild.vw_bottom.setVisibility(View.VISIBLE);
        } else {
            holderChild.vw_bottom.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Returns "" for null or empty input. Otherwise the characters at indices 6 to 18 (13
     * characters) are parsed as a long and formatted as yyyy-MM-dd HH:mm. A shorter string throws
     * StringIndexOutOfBoundsException, and non-digits there throw NumberFormatException.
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
     * Caches the group header's views, looked up once per inflated header.
     */
    class HolderGroup {
        TextView tvGroupTitle, tvSubmitNum, tvAccessNum;
        TextView tvSubmitCount, tvAccessCount, tv_submit, tv_evaluate, tv_no_stu_note;
        View vw_group_mission_bottom;

        public HolderGroup(View view) {
            tvGroupTitle = (TextView) view.findViewById(R.id.tv_group_team_name);
            tvSubmitNum = (TextView) view.findViewById(R.id.tv_detail_submit_num);
            tvSubmitCount = (TextView) view.findViewById(R.id.tv_submit_count);
            tvAccessNum = (TextView) view.findViewById(R.id.tv_evaluate_num);
            tvAccessCount = (TextView) view.findViewById(R.id.tv_evaluate_count);
            tv_submit = (TextView) view.findViewById(R.id.tv_submit);
            tv_no_stu_note = (TextView) view.findViewById(R.id.tv_no_stu_note);
            tv_evaluate = (TextView) view.findViewById(R.id.tv_evaluate);
            vw_group_mission_bottom = view.findViewById(R.id.vw_group_mission_bottom);
        }
    }

    /**
     * Both bottom-view fields are bound to the same view id.
     */
    class HolderChild {
        TextView tv_mission_work_title, tv_mission_work_time, tv_mission_work_author;
        View vw_bottom, vw_mission_bottom;

        public HolderChild(View view) {
            tv_mission_work_title = (TextView) view.findViewById(R.id.tv_mission_work_title);
            tv_mission_work_author = (TextView) view.findViewById(R.id.tv_mission_work_author);
            tv_mission_work_time = (TextView) view.findViewById(R.id.tv_mission_work_time);
            vw_bottom = view.findViewById(R.id.vw_mission_bottom);
            vw_mission_bottom = view.findViewById(R.id.vw_mission_bottom);
        }
    }
}
