/* Stand-in for the FlowLayout library (com.zhy:flowlayout-lib, not served by Maven Central). */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Supplies the tag views of a {@link TagFlowLayout} and the tags selected when it is (re)built. */
public abstract class TagAdapter<T> {
    private final List<T> mDatas;
    private final Set<Integer> mCheckedPositions = new HashSet<>();
    private OnDataChangedListener mListener;

    interface OnDataChangedListener {
        void onChanged();
    }

    public TagAdapter(List<T> datas) {
        mDatas = datas != null ? datas : new ArrayList<T>();
    }

    public int getCount() {
        return mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    /** Makes the view of one tag; parent is the layout it goes into. */
    public abstract View getView(FlowLayout parent, int position, T t);

    /** Selects exactly the given positions and rebuilds the layout. */
    public void setSelectedList(Set<Integer> set) {
        mCheckedPositions.clear();
        if (set != null) {
            mCheckedPositions.addAll(set);
        }
        notifyDataChanged();
    }

    /** Adds position (whose item is t) to the selection shown on the next rebuild. */
    public void setSelected(int position, T t) {
        mCheckedPositions.add(position);
    }

    /** Rebuilds the tags of the layout showing this adapter. */
    public void notifyDataChanged() {
        if (mListener != null) {
            mListener.onChanged();
        }
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPositions;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mListener = listener;
    }
}
