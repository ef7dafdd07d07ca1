/* Stand-in for the BGA adapter library (cn.bingoogolapple:bga-adapter, not served by Maven Central). */
package cn.bingoogolapple.androidcommon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of {@link BGARecyclerViewAdapter}; carries the row's {@link BGAViewHolderHelper}.
 */
public class BGARecyclerViewHolder extends RecyclerView.ViewHolder {
    private final BGAViewHolderHelper mViewHolderHelper;

    public BGARecyclerViewHolder(BGARecyclerViewAdapter<?> adapter, RecyclerView recyclerView, View itemView) {
        super(itemView);
        mViewHolderHelper = new BGAViewHolderHelper(adapter, recyclerView, this);
    }

    public BGAViewHolderHelper getViewHolderHelper() {
        return mViewHolderHelper;
    }
}
