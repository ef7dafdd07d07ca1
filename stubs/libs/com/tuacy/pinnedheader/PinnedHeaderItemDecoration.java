/* Stand-in for the PinnedHeader RecyclerView library (com.tuacy.pinnedheader, not served by Maven Central). */
package com.tuacy.pinnedheader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws the header of the section at the top of the list over the list, pushed up by the next
 * header as it arrives. Remembers where it drew, for {@link PinnedHeaderRecyclerView}'s taps.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private RecyclerView.ViewHolder mPinnedHolder;
    private int mPinnedViewType = -1;
    private int mPinnedPosition = -1;
    private final Rect mPinnedRect = new Rect();

    @Override
    @SuppressWarnings("unchecked")
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        mPinnedPosition = -1;
        mPinnedRect.setEmpty();
        if (!(parent.getAdapter() instanceof PinnedHeaderAdapter) || parent.getChildCount() == 0) {
            return;
        }
        PinnedHeaderAdapter adapter = (PinnedHeaderAdapter) parent.getAdapter();
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headerPosition = RecyclerView.NO_POSITION;
        for (int i = first; i >= 0; i--) {
            if (adapter.isPinnedPosition(i)) {
                headerPosition = i;
                break;
            }
        }
        if (headerPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int viewType = adapter.getItemViewType(headerPosition);
        if (mPinnedHolder == null || mPinnedViewType != viewType) {
            mPinnedHolder = adapter.onCreatePinnedViewHolder(parent, viewType);
            mPinnedViewType = viewType;
        }
        adapter.onBindPinnedViewHolder(mPinnedHolder, headerPosition);
        View header = mPinnedHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

        // The next section's header pushes the pinned one up as it reaches it.
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && position != RecyclerView.NO_POSITION && adapter.isPinnedPosition(position)) {
                int top = child.getTop();
                if (top < header.getMeasuredHeight()) {
                    offset = top - header.getMeasuredHeight();
                }
                break;
            }
        }
        int left = parent.getPaddingLeft();
        int top = parent.getPaddingTop() + offset;
        c.save();
        c.translate(left, top);
        c.clipRect(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        header.draw(c);
        c.restore();
        mPinnedPosition = headerPosition;
        mPinnedRect.set(left, top, left + header.getMeasuredWidth(), top + header.getMeasuredHeight());
    }

    /** Adapter position of the header drawn last, or -1. */
    int getPinnedPosition() {
        return mPinnedPosition;
    }

    /** Where the pinned header was drawn last, in the list's coordinates (empty if none). */
    Rect getPinnedRect() {
        return mPinnedRect;
    }
}
