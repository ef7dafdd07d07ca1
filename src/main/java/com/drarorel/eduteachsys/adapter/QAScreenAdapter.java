/*
 * Backs an expandable list whose groups are the course types with open discussion and which has no
 * children, so it behaves as a flat checklist. setData filters the incoming list into mTypes, and
 * toggle flips a type's id in mChosenIds. Both then call notifyDataSetChanged, so getGroupView
 * repaints each name in the app colour or in black. Choices are kept by id rather than by
 * position, so they outlast a setData reload that reorders the list.
 */
package com.drarorel.eduteachsys.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.classes.model.ClassTypeModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Screening list of the Q&A drawer: one row per course type that has its discussion area open.
 * Rows have no children; tapping a row (toggle) marks it chosen, and chosen rows show in the app
 * colour.
 */
public class QAScreenAdapter extends BaseExpandableListAdapter {
    private final Context mContext;
    private final List<ClassTypeModel> mTypes = new ArrayList<>();
    /**
     * setData never clears this set, so an id stays chosen even when its type is filtered out of a
     * reload.
     */
    private final Set<String> mChosenIds = new HashSet<>();

    public QAScreenAdapter(Context context, List<ClassTypeModel> types) {
        mContext = context;
        setData(types);
    }

    /** Keeps only the types whose discussion is open; null means none. */
    public void setData(List<ClassTypeModel> types) {
        // Clearing first makes setData a replacement rather than an append; null entries and
        // closed types are skipped.
        mTypes.clear();
        if (types != null) {
            for (ClassTypeModel type : types) {
                if (type != null && type.isIsOpenDiscuss()) {
                    mTypes.add(type);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * groupPosition must lie in 0..getGroupCount()-1, or mTypes.get throws
     * IndexOutOfBoundsException.
     */
    public void toggle(int groupPosition) {
        String id = mTypes.get(groupPosition).getId();
        // remove returns false only when the id was absent, so one call unselects a chosen type or
        // selects a new one; toggling the same row twice leaves the set as it was.
        if (!mChosenIds.remove(id)) {
            mChosenIds.add(id);
        }
        notifyDataSetChanged();
    }

    /** Ids of the chosen course types. */
    public Set<String> getChosenIds() {
        // Returns the live set rather than a copy, so a caller's changes show on the next redraw.
        return mChosenIds;
    }

    @Override
    public int getGroupCount() {
        return mTypes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 0;
    }

    @Override
    public ClassTypeModel getGroup(int groupPosition) {
        return mTypes.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so the list does not track a row
        // across reloads.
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
        // A reused convertView is cast directly, which holds because every group view created here
        // is the TextView of simple_list_item_1.
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(mContext)
                .inflate(android.R.layout.simple_list_item_1, parent, false));
        ClassTypeModel type = mTypes.get(groupPosition);
        view.setText(type.getCourseClassName());
        // The colour is set on every bind, so a recycled row never keeps the previous row's chosen
        // colour.
        view.setTextColor(ContextCompat.getColor(mContext,
                mChosenIds.contains(type.getId()) ? R.color.app_color : R.color.black));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // getChildrenCount is always 0, so the list never asks for a child view.
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
