/*
 * Drives an expandable list for one mission: class teams are the groups and their students'
 * submissions are the children. filterType is fixed in the constructor and picks one of three
 * views: all information (0), works awaiting review (1) or works not uploaded (2). It decides
 * which counts appear on group rows and how much each child row shows. isOtherTeac changes only
 * the wording of a pending review, and missionType 1 hides the group's note text. Group and child
 * rows both read each MissionDetailGroupModel's getSubmitViews list, which must not be null.
 */
package com.drarorel.eduteachsys.ui.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.ui.home.model.MissionDetailGroupModel;

import java.util.List;

public class MissionGroupAdapter extends BaseExpandableListAdapter {
    /**
     * These are the values filterType is compared against. Callers pass one of them to the
     * constructor.
     */
    private static final int TYPE_ALLINFO = 0;
    private static final int TYPE_UNACCESS = 1;
    private static final int TYPE_UNUPLOAD = 2;
    private List<MissionDetailGroupModel> list;
    private Context mContext;
    private boolean isOtherTeac = false;
    /**
     * The -1 default is always overwritten by the constructor. There is no setter, so every row
     * takes the same filter branch for the life of the adapter.
     */
    private int filterType = -1;//过滤类型
    private int missionType = 0;
    public boolean isOtherTeac() {
        return isOtherTeac;
    }

    /**
     * All rows are redrawn because the status text of pending child rows depends on this flag.
     */
    public void setOtherTeac(boolean otherTeac) {
        isOtherTeac = otherTeac;
        notifyDataSetChanged();
    }

    public MissionGroupAdapter(List<MissionDetailGroupModel> list, Context context, int filterType,int missionType) {
        this.list = list;
        this.filterType = filterType;
        this.mContext = context;
        this.missionType = missionType;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the group's submitViews list. An empty list gives a group
        // with no children.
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
        return groupPosition;
    }

    /**
     * Ids are plain positions and hasStableIds returns false, so an id does not follow its item
     * when the list changes.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        HolderGroup holderGroup = null;
        // Reuses the HolderGroup stored in the tag of a recycled view. A new layout is inflated
        // only when the list hands back no view.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_mission_team_group, null);
            holderGroup = new HolderGroup(view);
            view.setTag(holderGroup);
        } else {
            holderGroup = (HolderGroup) view.getTag();
        }

        MissionDetailGroupModel group = list.get(groupPosition);
        holderGroup.tvGroupTitle.setText(group.getTeamName());
        // In the all-info view the first numbers are completed counts; in the other views they are
        // remaining counts. Example: 30 students with 25 committed, and 28 works with 20 checked.
        // All-info shows 25/30 and 20/28, while the other views show 5/30 and 8/28.
        if (filterType == TYPE_ALLINFO) {
            holderGroup.tvSubmitNum.setText(group.getCommitStudentCount() + "");
            holderGroup.tvAccessNum.setText(group.getCheckedStudentWorkCount() + "");
            holderGroup.tv_submit.setText("已提交");
            holderGroup.tv_evaluate.setText("已评价");
        } else {
            holderGroup.tvSubmitNum.setText((group.getStudentsCount() - group.getCommitStudentCount()) + "");
            holderGroup.tvAccessNum.setText((group.getStudentWorkCount() - group.getCheckedStudentWorkCount()) + "");
            holderGroup.tv_submit.setText("未提交");
            holderGroup.tv_evaluate.setText("未评价");
        }
        holderGroup.tvAccessCount.setText("/" + group.getStudentWorkCount());
        holderGroup.tvSubmitCount.setText("/" + group.getStudentsCount());
        // Views hidden here are never made visible again. This holds only because filterType
        // cannot change after construction.
        if (filterType == TYPE_UNUPLOAD) {
            holderGroup.tvAccessCount.setVisibility(View.GONE);
            holderGroup.tvAccessNum.setVisibility(View.GONE);
            holderGroup.tvSubmitCount.setVisibility(View.GONE);
            holderGroup.tv_evaluate.setVisibility(View.GONE);
            holderGroup.tv_no_stu_note.setText("该班组下暂无未提交的作品");
            // Each filter branch shows the bottom view for a group with no children and hides it
            // otherwise.
            if (group.getSubmitViews().size() <= 0) {
                holderGroup.vw_group_mission_bottom.setVisibility(View.VISIBLE);
            } else {
                holderGroup.vw_group_mission_bottom.setVisibility(View.GONE);
            }
        } else if (filterType == TYPE_UNACCESS) {
            holderGroup.tvSubmitNum.setVisibility(View.GONE);
            holderGroup.tvSubmitCount.setVisibility(View.GONE);
            holderGroup.tvAccessCount.setVisibility(View.GONE);
            holderGroup.tv_submit.setVisibility(View.GONE);
            holderGroup.tv_no_stu_note.setText("该班组下暂无待评价的作品");

            if (group.getSubmitViews().size() <= 0) {
                holderGroup.vw_group_mission_bottom.setVisibility(View.VISIBLE);
            } else {
                holderGroup.vw_group_mission_bottom.setVisibility(View.GONE);
            }
        } else {
            if (group.getSubmitViews().size() <= 0) {
                holderGroup.vw_group_mission_bottom.setVisibility(View.VISIBLE);
            } else {
                holderGroup.vw_group_mission_bottom.setVisibility(View.GONE);
            }
        }
        // This runs after the filter branches, so missionType 1 hides the note whatever the
        // filter.
        if (missionType == 1) {
            holderGroup.tv_no_stu_note.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        HolderChild holderChild = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_mission_team_child, null);
            holderChild = new HolderChild(view);
            view.setTag(holderChild);
        } else {
            holderChild = (HolderChild) view.getTag();
        }
        // In the not-uploaded view a child row shows only the student name, with the arrow hidden.
        // The status and grade views keep their inflated state.
        if (filterType == TYPE_UNUPLOAD) {
            MissionDetailGroupModel.SubmitViewsBean child = (MissionDetailGroupModel.SubmitViewsBean) list.get(groupPosition).getSubmitViews().get(childPosition);
            holderChild.tv_stu_name.setText(child.getStudentName());
            holderChild.iv_mission_child_next.setVisibility(View.GONE);
        } else {
            MissionDetailGroupModel.SubmitViewsBean child = (MissionDetailGroupModel.SubmitViewsBean) list.get(groupPosition).getSubmitViews().get(childPosition);
            holderChild.tv_stu_name.setText(child.getStudentName());
            // The status text's colour and visibility are reset first because a recycled row may
            // still carry the highlight colour or hidden state from another student.
            holderChild.tv_stuwork_status.setTextColor(ContextCompat.getColor(mContext, R.color.grey_color));
            holderChild.tv_stuwork_status.setVisibility(View.VISIBLE);
            int nReviewFlag = child.getReviewFlag();
            // Only the pending-review case uses app_color. The wording is "待评价" when isOtherTeac
            // is set and "去评价" otherwise.
            if (nReviewFlag == DataCommon.TYPE_NO_ASSESS) {// 待评价
                if (isOtherTeac) {
                    holderChild.tv_stuwork_status.setText("待评价");
                } else {
                    holderChild.tv_stuwork_status.setText("去评价");
                }
                holderChild.tv_stuwork_status.setTextColor(ContextCompat.getColor(mContext, R.color.app_color));
                holderChild.iv_mission_child_next.setVisibility(View.VISIBLE);
                holderChild.tv_stuwork_status.setVisibility(View.VISIBLE);
                holderChild.tv_stuwork_grade.setText("已提交");
                holderChild.tv_stuwork_grade.setVisibility(View.VISIBLE);
            } else if (nReviewFlag == DataCommon.TYPE_HAVE_PASS) {
                holderChild.iv_mission_child_next.setVisibility(View.VISIBLE);
                holderChild.tv_stuwork_grade.setText("已提交");
                holderChild.tv_stuwork_grade.setVisibility(View.VISIBLE);
                // A passed work shows its score string in the status slot.
                holderChild.tv_stuwork_status.setText(child.getScore());
            } else if (nReviewFlag == DataCommon.TYPE_NO_SUBMIT) { // 未提交
                holderChild.tv_stuwork_status.setText("——");
                holderChild.iv_mission_child_next.setVisibility(View.GONE);
                holderChild.tv_stuwork_grade.setText("未提交");
                holderChild.tv_stuwork_grade.setVisibility(View.VISIBLE);
            } else if (nReviewFlag == DataCommon.TYPE_NO_PASS) { // 退回修改
                holderChild.tv_stuwork_grade.setText("已提交");
                holderChild.tv_stuwork_grade.setVisibility(View.VISIBLE);
                holderChild.tv_stuwork_status.setText("退回修改");
                holderChild.iv_mission_child_next.setVisibility(View.VISIBLE);
            } else {
                holderChild.tv_stuwork_status.setVisibility(View.GONE);
                holderChild.iv_mission_child_next.setVisibility(View.INVISIBLE);
                holderChild.tv_stuwork_grade.setVisibility(View.GONE);
            }
            // 1 is TYPE_UNACCESS. In that view the grade text is hidden after whichever branch set
            // it.
            if (filterType == 1) {
                holderChild.tv_stuwork_grade.setVisibility(View.GONE);
            }
        }
        // Only the group's last child shows the bottom view. The else branch hides it on recycled
        // rows.
        if (childPosition == list.get(groupPosition).getSubmitViews().size() - 1) {
            holderChild.vw_bottom.setVisibility(View.VISIBLE);
        } else {
            holderChild.vw_bottom.setVisibility(View.GONE);
        }
        return view;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class HolderGroup {
        TextView tvGroupTitle, tvSubmitNum, tvAccessNum, tvSubmitCount, tvAccessCount, tv_submit, tv_evaluate, tv_no_stu_note;
        View vw_group_mission_bottom;

        public HolderGroup(View convertView) {
            tvGroupTitle = convertView.findViewById(R.id.tv_group_team_name);
            tvSubmitNum = convertView.findViewById(R.id.tv_detail_submit_num);
            tvSubmitCount = convertView.findViewById(R.id.tv_submit_count);
            tvAccessNum = convertView.findViewById(R.id.tv_evaluate_num);
            tvAccessCount = convertView.findViewById(R.id.tv_evaluate_count);
            tv_submit = convertView.findViewById(R.id.tv_submit);
            tv_no_stu_note = convertView.findViewById(R.id.tv_no_stu_note);
            tv_evaluate = convertView.findViewById(R.id.tv_evaluate);
            vw_group_mission_bottom = convertView.findViewById(R.id.vw_group_mission_bottom);

        }
    }

    class HolderChild {
        ImageView iv_mission_child_next;
        TextView tv_stuwork_grade, tv_stuwork_status, tv_stu_name;
        View vw_bottom, vw_mission_bottom;

        public HolderChild(View convertView) {
            iv_mission_child_next = convertView.findViewById(R.id.iv_mission_child_next);
            tv_stuwork_grade = convertView.findViewById(R.id.tv_stuwork_grade);
            tv_stuwork_status = convertView.findViewById(R.id.tv_stuwork_status);
            tv_stu_name = convertView.findViewById(R.id.tv_stu_name);
            vw_bottom = convertView.findViewById(R.id.vw_mission_bottom);
            // Both fields are looked up with the same id, so vw_bottom and vw_mission_bottom refer
            // to one view.
            vw_mission_bottom = convertView.findViewById(R.id.vw_mission_bottom);

        }
    }
}
