/*
 * Drives a two-level expandable list. Each group header shows a class name, its work count and an
 * expand arrow, and each child row shows one student work: title, score or review status, student,
 * teacher, date, read and like counts. Adapter positions map to a group index and child index
 * through mIndexMap, and view type 0 marks a header. Tapping a header, or calling switchExpand,
 * flips that group's expand flag and redraws the whole list. Tapping a child passes its work code
 * and indices to the OnItemClick listener, while setShowCb controls whether selection checkboxes
 * appear.
 */
package com.drarorel.eduteachsys.ui.classmanage.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.ui.classmanage.model.AssessListModel;
import com.drarorel.eduteachsys.ui.classmanage.model.StuWorkGroupListModel;
import com.drarorel.eduteachsys.utils.DateTimeUtil;

public class PatrolGroupAdapter extends RecyclerExpandBaseAdapter<String, AssessListModel, RecyclerView.ViewHolder>{
	/**
	 * Receives child taps; it must be set before any child row is clicked, because the click
	 * handler calls it without a null check.
	 */
	private OnItemClick onItemClick;
	/**
	 * Read only while binding, so a change made through setShowCb appears only on rows bound after
	 * it, for example after a notify call.
	 */
	private boolean isShowCb;

	public void setOnItemClick(OnItemClick onItemClick) {
		this.onItemClick = onItemClick;
	}

	//头部展开和收起监听
	public void switchExpand(int position) {
		// Converts the adapter position into its group; the cast assumes the data list holds
		// StuWorkGroupListModel items.
		int groupIndex = mIndexMap.get(position).getGroupIndex();
		StuWorkGroupListModel o = (StuWorkGroupListModel) mDataList.get(groupIndex);
		o.setExpand(!o.isExpand());
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Type 0 builds a group header; every other type builds a student work row.
		if (viewType == 0) {
			//初始化headView
			HolderGroup holderGroup = new HolderGroup(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stu_list_group,parent, false));

			holderGroup.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The tag is the group stored during binding, so a recycled header always
					// toggles the group it currently shows.
					StuWorkGroupListModel o = (StuWorkGroupListModel) v.getTag();
					o.setExpand(!o.isExpand());
					notifyDataSetChanged();

				}
			});
			return holderGroup;
		}
		else {
			//初始化childView
			return new HolderChild(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify_stu_list, parent, false));
		}

	}

	/**
	 * 重写这个方法，用于绑定mPinnedHeaderView（RecyclerView悬浮顶部的HeaderView）
	 * 赋值和绑定监听事件的时候，需要用到
	 */
	@Override
	public RecyclerView.ViewHolder onCreatePinnedViewHolder(ViewGroup subgroupParent, int groupView) {
		// The base class builds the pinned header and the cast requires it to be a group holder;
		// its vertical line is hidden because a floating header has no tree axis to join.
		HolderGroup groupHolder = (HolderGroup) super.onCreatePinnedViewHolder(subgroupParent, groupView);
		groupHolder.vw_line.setVisibility(View.GONE);

		return groupHolder;
	}

	/**
	 * 初始化赋值
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		if (getItemViewType(position) == 0) {
			//赋值headView
			int groupIndex = mIndexMap.get(position).getGroupIndex();
			HolderGroup groupHolder = (HolderGroup) holder;
			//将group自身传递到tag中,方便itemView的点击事件
			groupHolder.itemView.setTag(mDataList.get(groupIndex));
			// Header rows in the list always show the line; only the pinned copy hides it.
			groupHolder.vw_line.setVisibility(View.VISIBLE);
			groupHolder.tvGroupTitle.setText(mDataList.get(groupIndex).getClassName());

			// A null work list counts as zero and shows "0篇"; otherwise the label is the list
			// size, e.g. three works give "3篇".
			if(mDataList.get(groupIndex).getStudentWorks()!=null){
				groupHolder.tv_mine_class_num.setText(mDataList.get(groupIndex).getStudentWorks().size() +"篇");
			}else{
				groupHolder.tv_mine_class_num.setText("0篇");
			}

			groupHolder.ivClassType.setVisibility(View.VISIBLE);
			// The arrow image follows the group's expand flag.
			if (mDataList.get(groupIndex).isExpand()) {
				groupHolder.ivClassType.setImageResource(R.drawable.btn_anglet);

			} else {
				groupHolder.ivClassType.setImageResource(R.drawable.btn_angleb);

			}

		}
		else {
			//赋值childView
			HolderChild holderChild = (HolderChild) holder;
			final int groupIndex = mIndexMap.get(position).getGroupIndex();

			final int childIndex = mIndexMap.get(position).getChildIndex();

			// Both indices come from the same position mapping, so childIndex must fall inside
			// this group's work list.
			final AssessListModel model=(AssessListModel) mDataList.get(groupIndex).getStudentWorks().get(childIndex);
			holderChild.itemView.setTag(model);
			//时间格式转换
			String date = formatDate(model.getCreateTime());
//  学生上传作业时间
			isEmpty(holderChild.tv_classify_stu_title, model.getStudentWorkName(), "暂无标题");
			// When no score is set, the review status from handleType is shown instead.
			isEmpty(holderChild.tv_stu_grade, model.getScore(), handleType(model.getReviewFlag()));
			isEmpty(holderChild.tv_stu_name, model.getUserName(),"暂无学生名");
			isEmpty(holderChild.tv_work_teac_name, model.getAdvisorName(),"暂无指导教师");
			isEmpty(holderChild.tv_classify_stu_date, date,"暂无日期");
			isEmpty(holderChild.tv_classify_scan, "阅读 "+model.getScanCount(),"阅读 0");
			isEmpty(holderChild.tv_classify_praise, "点赞 "+model.getPraiseCount(),"点赞 0");

			// A new listener is attached on every bind and captures this row's indices; the work
			// code is read back from the tag.
			holderChild.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AssessListModel childObj = (AssessListModel) v.getTag();
					onItemClick.onItemClickListener(childObj.getStudentWorkCode(), groupIndex, childIndex);
				}
			});
			//显示指导教师或评价教师
			if (model.getReviewFlag() == DataCommon.TYPE_NO_PASS){
				isEmpty(holderChild.tv_work_teac_name, model.getAdvisorName(),"暂无指导教师");
			}
			else {
				isEmpty(holderChild.tv_work_teac_name, model.getReviewsTeacherName(),"暂无评价教师");
			}

			// Any positive recommend value shows the push icon.
			if (model.getRecommend()>0) {
				holderChild.iv_classify_push.setVisibility(View.VISIBLE);
			} else {
				holderChild.iv_classify_push.setVisibility(View.GONE);
			}


			// The check mark follows the model's own flag, and visibility follows the adapter-wide
			// isShowCb.
			holderChild.cb_stu_list.setChecked(model.isChecked());		//如果item被选中，就在checkbox上显示√
			if (isShowCb){
				holderChild.cb_stu_list.setVisibility(View.VISIBLE);
			}else {
				holderChild.cb_stu_list.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * Takes characters 6 to 18 (13 characters), parses them as a long and formats that value as
	 * yyyy-MM-dd. Null or empty input returns "". A string shorter than 19 characters throws
	 * StringIndexOutOfBoundsException, and non-digits in that range throw NumberFormatException.
	 */
	private String formatDate(String data) {
		String date = "";
		if (!TextUtils.isEmpty(data)) {
			String dataStr = data.substring(6, 19);
			date = DateTimeUtil.formatDateTime(Long.parseLong(dataStr), "yyyy-MM-dd");
		}
		return date;
	}

	/**
	 * Shows content unless it is null or empty, in which case defaultText is shown.
	 */
	private void isEmpty(TextView textView, String content, String defaultText) {
		if (content != null && !TextUtils.isEmpty(content)) {
			textView.setText(content);
		}else {
			textView.setText(defaultText);
		}
	} 

	public void setShowCb(boolean isShowCb) {
		this.isShowCb = isShowCb;
	}

	/**
	 * 重写这个方法onBindPinnedViewHolder，用于给mPinnedHeaderView（RecyclerView悬浮顶部的HeaderView）赋值
	 * 赋值的时候，隐藏左边树轴的竖线（因为如果顶部悬浮的HeaderView树轴也画一条竖线就会很奇怪）
	 */
	@Override
	public void onBindPinnedViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The base class fills the header first; only the vertical line is then hidden.
		super.onBindPinnedViewHolder(holder, position);
		HolderGroup groupHolder = (HolderGroup) holder;
		//悬浮顶部的HeaderView隐藏掉树轴的竖线
		groupHolder.vw_line.setVisibility(View.GONE);
	}


	/**
	 * Flag 0 maps to "待评价", flag 2 to "退回", and any other flag to "", so an unscored row with flag
	 * 1 shows a blank grade.
	 */
	private String handleType(int reviewFlag) {
		String str = "";
		if (reviewFlag == 0) {
			str = "待评价";
		} else if (reviewFlag == 2) {
			str = "退回";
		}
		return str;
	}

	/**
	 * Gets the work code with the group and child indices of the tapped row.
	 */
	public interface OnItemClick {
		void onItemClickListener(String codeID, int groupPosition, int childPosition);
	}

	static class HolderChild extends RecyclerView.ViewHolder {
        ConstraintLayout cl_classify_stu_item;
		TextView tv_stu_grade;
		TextView tv_stu_name;
		TextView tv_work_teac_name;
		TextView tv_classify_stu_date;
		TextView tv_classify_stu_title;
		View vw_line;
		ImageView iv_classify_push;
		CheckBox cb_stu_list;
		TextView tv_classify_scan;
		TextView tv_classify_praise;

        public HolderChild(View itemView) {
            super(itemView);
            cl_classify_stu_item = itemView.findViewById(R.id.cl_classify_stu_item);
			tv_stu_grade = itemView.findViewById(R.id.tv_stu_grade);
			tv_stu_name = itemView.findViewById(R.id.tv_stu_name);
			tv_work_teac_name = itemView.findViewById(R.id.tv_work_teac_name);
			tv_classify_stu_date = itemView.findViewById(R.id.tv_classify_stu_date);
			tv_classify_stu_title = itemView.findViewById(R.id.tv_classify_stu_title);
            vw_line = itemView.findViewById(R.id.vw_line);
			iv_classify_push=itemView.findViewById(R.id.iv_classify_push);
			cb_stu_list=itemView.findViewById(R.id.cb_stu_list);
			tv_classify_scan=itemView.findViewById(R.id.tv_classify_scan);
			tv_classify_praise=itemView.findViewById(R.id.tv_classify_praise);
        }
    }

	static class HolderGroup extends RecyclerView.ViewHolder {
		TextView tvGroupTitle;
		TextView tv_mine_class_num;
		RelativeLayout rl_group;
		TextView tvMineClassNum;
		ImageView ivClassType;
		View vw_line;

		public HolderGroup(View itemView) {
			super(itemView);
			tvGroupTitle = itemView.findViewById(R.id.tv_class_type);

			tv_mine_class_num = itemView.findViewById(R.id.tv_mine_class_num);
			// Both fields point to the same view.
			tvMineClassNum = itemView.findViewById(R.id.tv_mine_class_num);
			ivClassType = itemView.findViewById(R.id.iv_class_type);
			vw_line = itemView.findViewById(R.id.vw_line);
			rl_group = itemView.findViewById(R.id.rl_group);

		}
	}

}
