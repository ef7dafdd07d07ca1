/*
 * Drives a two-level ExpandableListView: each group is a StuWorkListModel shown by name, and its
 * children are that group's student works. Groups and children inflate the same menu layout and
 * differ only in styling. Groups get a rotating arrow and larger dark text, while children are
 * indented with a vertical guide line and an arrow icon. A tap on a child's leaf frame passes that
 * work's code to the callback set through setOnItemClick.
 */
package com.drarorel.eduteachsys.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classes.model.StuWorkListModel;
import com.drarorel.eduteachsys.utils.UiUtils;

import java.util.List;

public class StuListAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Group data, stored as passed in. getChildrenCount, getChild and both view methods read each
     * group's student work list without a null check, so every group needs a non-null list.
     */
    private List<StuWorkListModel> list;
    private final LayoutInflater layoutInflater;
    /**
     * Optional callback. It is read at click time, so it may be set after rows are already drawn.
     */
    private OnItemClick onItemClick;

    public StuListAdapter(Context context, List<StuWorkListModel> list) {
        this.mContext = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return list.get(i).getStudentWorkList().size();
    }

    @Override
    public Object getGroup(int i) {
        return list.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return list.get(i).getStudentWorkList().get(i1);
    }

    /**
     * Ids are plain positions, which matches hasStableIds returning false.
     */
    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Only freshly inflated group views get the 30px left padding. Recycled ones keep the
        // padding from their first inflation.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_menu_layout, viewGroup, false);
            view.setPadding(30, 0, 0, 0);
            viewHolder = new ViewHolder();
            viewHolder.mText = view.findViewById(R.id.item_text);
            viewHolder.iv_openclose = view.findViewById(R.id.iv_openclose);
            viewHolder.vw_menu_read = view.findViewById(R.id.vw_menu_read);
            viewHolder.fl_leaf = view.findViewById(R.id.fl_leaf);
            viewHolder.vw_line = view.findViewById(R.id.vw_line);

            viewHolder.vw_vertical_line = view.findViewById(R.id.vw_vertical_line);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // An expanded group turns its arrow by rotating it 180 degrees. The else branch resets the
        // rotation on recycled views.
        if (b) {
            viewHolder.iv_openclose.setRotation(180.0f);
        } else {
            viewHolder.iv_openclose.setRotation(0.0f);
        }
        viewHolder.mText.setTextSize(16f);
        viewHolder.mText.setText(list.get(groupPosition).getGroupName());
        viewHolder.mText.setTextColor(ContextCompat.getColor(mContext, R.color.app_black));
        viewHolder.iv_openclose.setPadding(10, 10, 10, 10);
        viewHolder.vw_menu_read.setVisibility(View.GONE);

        // The divider under the last group is hidden only when that group has no children, so the
        // list ends without a trailing line. When the group has children, the line separates it
        // from them.
        if (groupPosition == list.size() - 1) {
            if (list.get(groupPosition).getStudentWorkList().size() == 0) {
                viewHolder.vw_line.setVisibility(View.GONE);
            } else {
                viewHolder.vw_line.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.vw_line.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_menu_layout, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.iv_openclose = view.findViewById(R.id.iv_openclose);
            viewHolder.mText = view.findViewById(R.id.item_text);
            viewHolder.vw_menu_read = view.findViewById(R.id.vw_menu_read);
            viewHolder.fl_leaf = view.findViewById(R.id.fl_leaf);
            viewHolder.vw_line = view.findViewById(R.id.vw_line);
            viewHolder.rl_leaf = view.findViewById(R.id.rl_leaf);
            viewHolder.vw_vertical_line = view.findViewById(R.id.vw_vertical_line);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Children are indented 60px. Their 2px-wide vertical guide is placed at 30px plus 12dp,
        // converted to pixels by UiUtils.dp2px, which lines it up under the group's padded
        // content.
        viewHolder.rl_leaf.setPadding(60, 0, 0, 0);
        viewHolder.vw_line.setPadding(60, 0, 0, 0);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(2, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(30 + UiUtils.dp2px(mContext, 12), 0, 0, 0);
        viewHolder.vw_vertical_line.setLayoutParams(layoutParams);
        viewHolder.mText.setTextSize(15f);
        viewHolder.mText.setTextColor(ContextCompat.getColor(mContext, R.color.black2));

        viewHolder.vw_menu_read.setVisibility(View.VISIBLE);
        viewHolder.vw_menu_read.setImageResource(R.drawable.img_anglec);

        // Children hide the open/close arrow that groups use, and they show img_anglec in
        // vw_menu_read instead.
        viewHolder.iv_openclose.setVisibility(View.GONE);
        viewHolder.mText.setText(list.get(groupPosition).getStudentWorkList().get(childPosition).getStudentWorkName());
        // A new listener is attached on each bind, capturing the final positions, so a recycled
        // frame always reports the child it currently shows.
        viewHolder.fl_leaf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onItemClickListener(list.get(groupPosition).getStudentWorkList().get(childPosition).getStudentWorkCode());
                }
            }
        });
        // Only the last child of the last group hides its divider. For example, with groups of 2
        // and 3 works, child index 2 of group index 1 is the only child row without a line.
        if (groupPosition == list.size() - 1) {
            if (childPosition == list.get(groupPosition).getStudentWorkList().size() - 1) {
                viewHolder.vw_line.setVisibility(View.GONE);
            } else {
                viewHolder.vw_line.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.vw_line.setVisibility(View.VISIBLE);
        }
        return view;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }


    /**
     * Children report themselves as not selectable, so taps are handled by the fl_leaf listener
     * set in getChildView.
     */
    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }


    /**
     * Caches the row's subviews on the view's tag. Group views leave rl_leaf unset, because only
     * getChildView uses it.
     */
    private class ViewHolder {
        private TextView mText;
        private ImageView iv_openclose;
        private View vw_line;
        private ImageView vw_menu_read;
        private FrameLayout fl_leaf;
        private RelativeLayout rl_leaf;
        private View vw_vertical_line;

    }

    /**
     * Receives the studentWorkCode of the tapped child.
     */
    public interface OnItemClick {
        void onItemClickListener(String uuid);
    }
}
