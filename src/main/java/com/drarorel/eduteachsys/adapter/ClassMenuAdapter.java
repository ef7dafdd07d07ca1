/*
 * Renders each visible node of a course tree in a ListView through TreeListViewAdapter, which
 * supplies the node with its depth and expansion state. Each row is indented by depth and styled
 * by whether it is top-level, selected, a leaf or expanded. It also shows a marker icon whose
 * visibility depends on whether the tree is a national or a school course. Selection is tracked by
 * list position in choseItem, and selection mode applies when the inherited defaultExpandLevel
 * equals CHOSE_TYPE.
 */
package com.drarorel.eduteachsys.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.utils.node.Node;
import com.drarorel.eduteachsys.utils.node.adapter.TreeListViewAdapter;

import java.util.List;

/**
 * 功能：课程树形菜单Adapter
 */
public class ClassMenuAdapter<T> extends TreeListViewAdapter<T> {

    /**
     * These values are compared with the inherited defaultExpandLevel; CHOSE_TYPE (6) switches the
     * marker to the insert icon.
     */
    public final static int NORNAL_TYPE = 5;//正常模式
    public final static int CHOSE_TYPE = 6;//选择模式
    /**
     * Position of the highlighted row in the visible list, or -1 for none. setChoseItem only
     * stores it, so the list must be refreshed for the colour to change.
     */
    private int choseItem = -1;
    /**
     * Read only for national courses: 0 shows the marker when a node's progress status is 1, and 1
     * shows it when the status is 4.
     */
    private int courseType = -1;//课程类型

    public ClassMenuAdapter(Context context, ListView mTree, List<T> datas, int defaultExpandLevel, boolean isClose, boolean isNation, int courseType)
            throws IllegalArgumentException, IllegalAccessException {
        super(context, mTree, datas, defaultExpandLevel, isClose, isNation);
        this.courseType = courseType;
    }

    @Override
    public View getConvertView(Node node, int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // View-holder reuse: the layout is inflated and its children looked up once, and later
        // calls read them back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_menu_layout, parent,
                    false);
            viewHolder = new ViewHolder();
            viewHolder.mText = (TextView) convertView
                    .findViewById(R.id.item_text);
            viewHolder.vw_menu_read = (ImageView) convertView.findViewById(R.id.vw_menu_read);
            viewHolder.iv_openclose = convertView.findViewById(R.id.iv_openclose);
            viewHolder.rl_leaf = (RelativeLayout) convertView.findViewById(R.id.rl_leaf);
            viewHolder.vw_line = convertView.findViewById(R.id.vw_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Example: courseType 1 with progress status 4 shows the marker, while courseType 0 with
        // status 4 hides it.
        if (isNation) {//如果是国家课程
            if (courseType == 0 && node.getProgressStatus() == 1)
                viewHolder.vw_menu_read.setVisibility(View.VISIBLE);
            else if (courseType == 1 && node.getProgressStatus() == 4)
                viewHolder.vw_menu_read.setVisibility(View.VISIBLE);
            else
                viewHolder.vw_menu_read.setVisibility(View.GONE);
        } else {//学校课程
            // Only leaves are handled here; the school branch below hides the marker for non-leaf
            // nodes, so a recycled row does not keep it.
            if (node.isLeaf()) {
                viewHolder.vw_menu_read.setVisibility(View.VISIBLE);
            }
        }
        //如果是选择模式
        if (defaultExpandLevel == CHOSE_TYPE) {
            viewHolder.vw_menu_read.setImageResource(R.drawable.insert);
        } else {
            viewHolder.vw_menu_read.setImageResource(R.drawable.img_anglec);
        }
        // For school courses a non-leaf shows the expand arrow and hides the marker, with the
        // arrow turned 180 degrees when expanded and 0 when collapsed. A leaf outside selection
        // mode hides the arrow and shows the angle marker. In selection mode a leaf keeps the
        // insert icon set above.
        if (!isNation) {
            if (node.isLeaf()) {//如果是叶子节点
                if (defaultExpandLevel != CHOSE_TYPE) {
                    viewHolder.vw_menu_read.setImageResource(R.drawable.img_anglec);
                    viewHolder.iv_openclose.setVisibility(View.GONE);
                    viewHolder.vw_menu_read.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.iv_openclose.setVisibility(View.VISIBLE);
                viewHolder.vw_menu_read.setVisibility(View.GONE);
                if (node.isExpend()) {
                    viewHolder.iv_openclose.setRotation(180);
                } else {
                    viewHolder.iv_openclose.setRotation(0);
                }
            }
        }
        //如果是第一级节点
        if (node.getLevel() == 0) {
            // Top-level arrows sit on a grey circle with 10px padding, and deeper levels get a
            // white background with 5px padding. Both cases are set on every bind so that recycled
            // rows switch cleanly.
            viewHolder.iv_openclose.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_gray_circle));
            viewHolder.iv_openclose.setPadding(10, 10, 10, 10);
        } else {
            viewHolder.iv_openclose.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            viewHolder.iv_openclose.setPadding(5, 5, 5, 5);
        }
        // The indent is 30px per level, e.g. a level-2 node gets 60px on both the row and its
        // divider line.
        viewHolder.rl_leaf.setPadding(node.getLevel() * 30, 0, 0, 0);
        viewHolder.vw_line.setPadding(node.getLevel() * 30, 0, 0, 0);
        // A selected row uses the app colour and the same text size as other rows of its level.
        if (choseItem > -1 && choseItem == position) {//选中节点的字体颜色设置为app颜色
            viewHolder.mText.setTextSize(node.getLevel() == 0 ? 16 : 15);
            viewHolder.mText.setTextColor(ContextCompat.getColor(mContext, R.color.app_color));
        } else {//非选中节点
            //第一级节点字号为16sp
            if (node.getLevel() == 0) {
                viewHolder.mText.setTextSize(16);
                viewHolder.mText.setTextColor(ContextCompat.getColor(mContext, R.color.app_black));
            } else {//非第一级节点字号为15sp
                viewHolder.mText.setTextSize(15);
                viewHolder.mText.setTextColor(ContextCompat.getColor(mContext, R.color.black2));
            }
        }
        viewHolder.mText.setText(node.getName());
        return convertView;
    }

    /**
     * Holds the row's child views so that getConvertView does not repeat findViewById on reused
     * rows.
     */
    private class ViewHolder {
        TextView mText;
        ImageView vw_menu_read;
        ImageView iv_openclose;
        RelativeLayout rl_leaf;
        View vw_line;
    }

    public int getChoseItem() {
        return choseItem;
    }

    public void setChoseItem(int choseItem) {
        this.choseItem = choseItem;
    }
}
