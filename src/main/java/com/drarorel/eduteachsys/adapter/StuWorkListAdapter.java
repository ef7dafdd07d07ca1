/*
 * Drives an ExpandableListView of student works grouped by class. Each group row shows the class
 * name, a work count and an arrow icon. Each child row shows title, grade or review status,
 * student name, date, a recommend badge and a checkbox. A group whose work list is null counts as
 * having zero children and shows 0篇. Checkbox visibility comes from the flag set through
 * setShowCb, and the checked state comes from each model.
 */
package com.drarorel.eduteachsys.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classmanage.model.AssessListModel;
import com.drarorel.eduteachsys.ui.classmanage.model.StuWorkGroupListModel;
import com.drarorel.eduteachsys.utils.DateTimeUtil;

import java.util.List;

public class StuWorkListAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Class groups taken from the constructor's raw List. Its elements must be
     * StuWorkGroupListModel, or a ClassCastException follows when a group is read through this
     * field.
     */
    private List<StuWorkGroupListModel> list;
    private OnItemClick onItemClick;
    /**
     * False by default, so checkboxes start hidden.
     */
    private boolean isShowCb;

    public StuWorkListAdapter(Context context, List list) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HolderGroup holderGroup = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_mine_group, null);
            holderGroup = new HolderGroup(convertView);
            convertView.setTag(holderGroup);
        } else {
            holderGroup = (HolderGroup) convertView.getTag();
        }
        holderGroup.vw_line.setVisibility(View.VISIBLE);
        holderGroup.tvGroupTitle.setText(list.get(groupPosition).getClassName());
        // A null work list is shown as 0篇 rather than being dereferenced.
        if (list.get(groupPosition).getStudentWorks() != null) {
            holderGroup.tv_mine_class_num.setText(list.get(groupPosition).getStudentWorks().size() + "篇");
        } else {
            holderGroup.tv_mine_class_num.setText("0篇");
        }
        holderGroup.ivClassType.setVisibility(View.VISIBLE);
        // Swaps between btn_anglet for expanded groups and btn_angleb for collapsed ones. The icon
        // is reset on every bind because group views are recycled.
        if (isExpanded) {
            holderGroup.ivClassType.setImageResource(R.drawable.btn_anglet);
        } else {
            holderGroup.ivClassType.setImageResource(R.drawable.btn_angleb);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null work list gives zero children, so getChild and getChildView are not asked for
        // rows in that group.
        if (list.get(groupPosition).getStudentWorks() == null) {
            return 0;
        }
        return list.get(groupPosition).getStudentWorks().size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getStudentWorks().get(childPosition);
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
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HolderChild holderChild = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_classify_stu_list, null);
            holderChild = new HolderChild(convertView);
            convertView.setTag(holderChild);
        } else {
            holderChild = (HolderChild) convertView.getTag();
        }
        // Each label falls back to a placeholder when its value is null or empty. The grade falls
        // back to the review status, so a work with no score and reviewFlag 2 shows 退回.
        AssessListModel itemModel = list.get(groupPosition).getStudentWorks().get(childPosition);
        String formatDate = formatDate(itemModel.getCreateTime());
        isEmpty(holderChild.tv_classify_stu_title, itemModel.getStudentWorkName(), "暂无标题");
        isEmpty(holderChild.tv_stu_grade, itemModel.getScore(), handleType(itemModel.getReviewFlag()));
        isEmpty(holderChild.tv_stu_name, itemModel.getUserName(), "暂无学生名");
        isEmpty(holderChild.tv_classify_stu_date, formatDate, "暂无日期");
        // Visibility is set in both branches because child rows are recycled.
        if (itemModel.getRecommend() > 0) {
            holderChild.iv_classify_push.setVisibility(View.VISIBLE);
        } else {
            holderChild.iv_classify_push.setVisibility(View.GONE);
        }
        // The checked state mirrors the model's isChecked on every bind, so a selection must be
        // stored in the model to survive recycling.
        holderChild.cb_stu_list.setChecked(itemModel.isChecked());
        if (isShowCb) {
            holderChild.cb_stu_list.setVisibility(View.VISIBLE);
        } else {
            holderChild.cb_stu_list.setVisibility(View.GONE);
        }
        return convertView;
    }


    /**
     * Returning true lets the ExpandableListView deliver child clicks to its own child-click
     * listener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Parses characters 6 to 18 as a long and keeps only the day, as yyyy-MM-dd. A null or empty
     * string gives an empty result, which the caller then shows as 暂无日期.
     */
    private String formatDate(String date) {
        return !TextUtils.isEmpty(date) ? DateTimeUtil.formatDateTime(Long.parseLong(date.substring(6, 19)), "yyyy-MM-dd") : "";
    }

    /**
     * Writes value into the view, or tip when value is null or empty.
     */
    private void isEmpty(TextView textView, String value, String tip) {
        if (value == null || TextUtils.isEmpty(value)) {
            textView.setText(tip);
        } else {
            textView.setText(value);
        }
    }

    /**
     * Cache for the group-row views. tv_mine_class_num and tvMineClassNum both hold the same view.
     */
    class HolderGroup {
        public HolderGroup(View inflate) {
            tvGroupTitle = (TextView) inflate.findViewById(R.id.tv_class_type);
            tv_mine_class_num = (TextView) inflate.findViewById(R.id.tv_mine_class_num);
            tvMineClassNum = (TextView) inflate.findViewById(R.id.tv_mine_class_num);
            ivClassType = (ImageView) inflate.findViewById(R.id.iv_class_type);
            vw_line = (View) inflate.findViewById(R.id.vw_line);
            rl_group = inflate.findViewById(R.id.rl_group);
        }

        TextView tvGroupTitle;
        ImageView ivClassType;
        TextView tv_mine_class_num;
        TextView tvMineClassNum;
        View vw_line;
        RelativeLayout rl_group;
    }

    /**
     * Cache for the child-row views, built once per inflated row and kept on the row's tag.
     */
    class HolderChild {
        public HolderChild(View inflate) {
            cl_classify_stu_item = (ConstraintLayout) inflate.findViewById(R.id.cl_classify_stu_item);
            tv_stu_grade = (TextView) inflate.findViewById(R.id.tv_stu_grade);
            tv_stu_name = (TextView) inflate.findViewById(R.id.tv_stu_name);
            tv_classify_stu_date = (TextView) inflate.findViewById(R.id.tv_classify_stu_date);
            tv_classify_stu_title = (TextView) inflate.findViewById(R.id.tv_classify_stu_title);
            vw_line = (View) inflate.findViewById(R.id.vw_line);
            iv_classify_push = (ImageView) inflate.findViewById(R.id.iv_classify_push);
            cb_stu_list = (CheckBox) inflate.findViewById(R.id.cb_stu_list);
        }

        ConstraintLayout cl_classify_stu_item;
        TextView tv_stu_grade;
        TextView tv_stu_name;
        TextView tv_classify_stu_date;
        TextView tv_classify_stu_title;
        View vw_line;
        ImageView iv_classify_push;
        CheckBox cb_stu_list;
    }

    /**
     * Only stores the flag. Rows pick it up on their next bind, so the host must refresh the list
     * for a change to show.
     */
    public void setShowCb(boolean showCb) {
        isShowCb = showCb;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Maps reviewFlag to the status label used when a work has no score: 0 gives 待评价, 2 gives 退回,
     * and any other value gives an empty label.
     */
    private String handleType(int reviewFlag) {
        if (reviewFlag == 0) {
            return "待评价";
        } else if (reviewFlag == 2) {
            return "退回";
        }
        return "";
    }

    public interface OnItemClick {
        void onItemClickListener(String uuid);
    }
}
