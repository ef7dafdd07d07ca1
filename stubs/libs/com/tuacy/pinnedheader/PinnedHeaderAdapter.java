/* Stand-in for the PinnedHeader RecyclerView library (com.tuacy.pinnedheader, not served by Maven Central). */
package com.tuacy.pinnedheader;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Adapter whose section-header rows can be pinned at the top of a {@link PinnedHeaderRecyclerView}
 * by a {@link PinnedHeaderItemDecoration}. The pinned copy is made and bound by the two
 * onXxxPinnedViewHolder methods, which by default use the ordinary ones.
 */
public abstract class PinnedHeaderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** True when the row at position is a section header. */
    public abstract boolean isPinnedPosition(int position);

    public VH onCreatePinnedViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    public void onBindPinnedViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position);
    }
}
