package com.drarorel.eduteachsys.ui.classmanage.adapter;

import android.support.v7.widget.RecyclerView;

import com.drarorel.eduteachsys.ui.classmanage.model.StuWorkGroupListModel;
import com.tuacy.pinnedheader.PinnedHeaderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-level list over groups of student works: each group is a header row (view type 0, pinned at
 * the top while its section scrolls) followed, when the group is expanded, by one row per work
 * (view type 1). mIndexMap maps each adapter position to its group and child index and is rebuilt
 * on every data change, so toggling a group's expand flag and calling notifyDataSetChanged() is
 * enough. G and C name the group and child types for subclasses.
 */
public abstract class RecyclerExpandBaseAdapter<G, C, VH extends RecyclerView.ViewHolder> extends PinnedHeaderAdapter<VH> {
    public static final int VIEW_TYPE_GROUP = 0;
    public static final int VIEW_TYPE_CHILD = 1;

    protected List<StuWorkGroupListModel> mDataList = new ArrayList<>();
    protected final List<IndexEntry> mIndexMap = new ArrayList<>();

    public RecyclerExpandBaseAdapter() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                buildIndexMap();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                buildIndexMap();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                buildIndexMap();
            }
        });
    }

    public void setData(List<StuWorkGroupListModel> data) {
        mDataList = data == null ? new ArrayList<StuWorkGroupListModel>() : data;
        notifyDataSetChanged();
    }

    public List<StuWorkGroupListModel> getData() {
        return mDataList;
    }

    private void buildIndexMap() {
        mIndexMap.clear();
        for (int g = 0; g < mDataList.size(); g++) {
            StuWorkGroupListModel group = mDataList.get(g);
            mIndexMap.add(new IndexEntry(g, -1));
            if (group != null && group.isExpand() && group.getStudentWorks() != null) {
                for (int c = 0; c < group.getStudentWorks().size(); c++) {
                    mIndexMap.add(new IndexEntry(g, c));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mIndexMap.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mIndexMap.get(position).getChildIndex() < 0 ? VIEW_TYPE_GROUP : VIEW_TYPE_CHILD;
    }

    @Override
    public boolean isPinnedPosition(int position) {
        return position >= 0 && position < mIndexMap.size() && getItemViewType(position) == VIEW_TYPE_GROUP;
    }

    /** Group and child index of one row; the child index is -1 on a group row. */
    public static class IndexEntry {
        private final int groupIndex;
        private final int childIndex;

        IndexEntry(int groupIndex, int childIndex) {
            this.groupIndex = groupIndex;
            this.childIndex = childIndex;
        }

        public int getGroupIndex() {
            return groupIndex;
        }

        public int getChildIndex() {
            return childIndex;
        }
    }
}
