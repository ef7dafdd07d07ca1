package com.drarorel.eduteachsys.utils.sorta_z;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over letter-tagged items; AZTitleDecoration reads the letters from it.
 */
public abstract class AZBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<AZItemEntity<T>> mDataList;

    public AZBaseAdapter(List<AZItemEntity<T>> dataList) {
        mDataList = dataList;
    }

    /**
     * The index letter of the item at position, or null outside the list.
     */
    public String getSortLetters(int position) {
        if (mDataList == null || position < 0 || position >= mDataList.size()) {
            return null;
        }
        return mDataList.get(position).getSortLetters();
    }

    /**
     * Position of the first item under letter, or -1.
     */
    public int getSortLettersFirstPosition(String letter) {
        if (mDataList == null) return -1;
        for (int i = 0; i < mDataList.size(); i++) {
            if (letter != null && letter.equals(mDataList.get(i).getSortLetters())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
