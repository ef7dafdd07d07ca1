/*
 * Draws each node of a tree list as an item_school_layout row, indenting by depth and showing an
 * expand arrow on non-leaf nodes. The defaultExpandLevel handed to the base class also acts as a
 * mode switch. CHOSE_SCHOOL_TYPE (6) shows class counts and a tick on the single chosen item.
 * CHOSE_CLASS_TYPE (7) shows a per-node check icon, with class counts on inner nodes and people
 * counts on leaves. choseItemId, set through setChoseItem, decides which node gets the highlight
 * colour.
 */
package com.drarorel.eduteachsys.ui.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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

public class ChoseSchoolAdapter<T> extends TreeListViewAdapter<T> {
    /**
     * These are compared against the base class's defaultExpandLevel, so passing 6 to the
     * constructor both sets that level and selects school mode.
     */
    public final static int  CHOSE_SCHOOL_TYPE=6;
    public final static int  CHOSE_CLASS_TYPE=7;
    /**
     * An empty string means nothing is chosen. setChoseItem does not redraw the list by itself.
     */
    private String choseItemId="";
    public ChoseSchoolAdapter(Context context, ListView mTree, List<T> datas, int defaultExpandLevel, boolean isMultiCheck, boolean isChooseOnlyLeaf) throws IllegalArgumentException, IllegalAccessException {
        super(context, mTree, datas, defaultExpandLevel, isMultiCheck, isChooseOnlyLeaf);
    }
    @Override
    public View getConvertView(Node node, int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row inflates its views and caches them in a holder; a recycled row gets the
        // holder back from its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.item_school_layout, parent, false);
            holder = new ViewHolder();
            holder.mText = (TextView) convertView.findViewById(R.id.item_text);
            holder.vw_menu_read=(ImageView)convertView.findViewById(R.id.vw_menu_read);
            holder.iv_openclose = (ImageView) convertView
                    .findViewById(R.id.iv_openclose);
            holder.rl_leaf=(RelativeLayout)convertView.findViewById(R.id.rl_leaf);
            holder.item_right_text=(TextView) convertView.findViewById(R.id.item_right_text);
            holder.vw_line=convertView.findViewById(R.id.vw_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches apply the same indent of 60 pixels per level, so level 0 gets none and
        // level 2 starts 120 pixels in.
        if (node.getLevel()==0){
            holder.rl_leaf.setPadding(node.getLevel()*60,0,0,0);
            holder.vw_line.setPadding(node.getLevel()*60, 0, 0, 0);
        }else {
            holder.rl_leaf.setPadding(node.getLevel()*60,0,0,0);
            holder.vw_line.setPadding(node.getLevel()*60,0,0,0);
        }
        // Top-level nodes get a 16sp label in app_black; deeper levels get 15sp in black2.
        if (node.getLevel()==0){
            holder.mText.setTextSize(16.0f);
            holder.mText.setTextColor(ContextCompat.getColor(mContext, R.color.app_black));
        }else {
            holder.mText.setTextSize(15.0f);
            holder.mText.setTextColor(ContextCompat.getColor(mContext,R.color.black2));
        }
        // INVISIBLE keeps the arrow's space on leaves, so their text stays aligned with inner
        // nodes at the same depth.
        if (!node.isLeaf()) {
            holder.iv_openclose.setVisibility(View.VISIBLE);
            if (node.isExpend()) {
                holder.iv_openclose.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.btn_angleb_up));
            } else {
                holder.iv_openclose.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.btn_angleb_down));
            }
        } else {
            holder.iv_openclose.setVisibility(View.INVISIBLE);
        }
        // This must run after the level colour above, because it overrides that colour for the
        // chosen node. The else branch clears the drawable but leaves the view's visibility
        // unchanged.
        if (!TextUtils.isEmpty(choseItemId)&&choseItemId.equals(node.getId())){
            holder.mText.setTextColor(ContextCompat.getColor(mContext,R.color.app_color));
            holder.vw_menu_read.setVisibility(View.VISIBLE);
            holder.vw_menu_read.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.img_right));
        }else {
            holder.vw_menu_read.setImageDrawable(null);
        }
        // In class mode the check icon replaces whatever the chosen-item step drew, so the tick
        // only shows in other modes.
        if(CHOSE_CLASS_TYPE==defaultExpandLevel){
            if (node.isSelect()) {
                holder.vw_menu_read.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.lect_click));
            } else {
                holder.vw_menu_read.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.lect_optional));
            }
        }
        holder.mText.setText(node.getName());

        // A node with count 3 reads "(3个班级)". In class mode, a leaf with count 25 reads "(25人)".
        if (CHOSE_SCHOOL_TYPE==defaultExpandLevel){
            holder.item_right_text.setText("("+node.getCount()+"个班级)");
        }else if (CHOSE_CLASS_TYPE == defaultExpandLevel){
            if (!node.isLeaf()){
                holder.item_right_text.setText("("+node.getCount()+"个班级)");
            }else {
                holder.item_right_text.setText("("+node.getCount() +"人)");
            }

        }
        return convertView;
    }
    /**
     * Caches the row's child views so findViewById runs only once per inflated row.
     */
    private class ViewHolder {
        ImageView vw_menu_read;
        TextView mText;
        ImageView iv_openclose;
        RelativeLayout rl_leaf;
        TextView item_right_text;
        View vw_line;
    }

    public String getChoseItem() {
        return choseItemId;
    }

    /**
     * Redraw the list after calling this for the highlight to move.
     */
    public void setChoseItem(String choseItemId) {
        this.choseItemId = choseItemId;
    }
}
