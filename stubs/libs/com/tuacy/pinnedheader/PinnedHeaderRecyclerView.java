/* Stand-in for the PinnedHeader RecyclerView library (com.tuacy.pinnedheader, not served by Maven Central). */
package com.tuacy.pinnedheader;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * RecyclerView that reports taps on the header pinned by its {@link PinnedHeaderItemDecoration};
 * such a tap does not reach the row drawn under the header.
 */
public class PinnedHeaderRecyclerView extends RecyclerView {
    private final int mTouchSlop;
    private OnPinnedHeaderClickListener mPinnedHeaderClickListener;
    private boolean mTrackingHeader;
    private int mDownHeaderPosition = -1;
    private float mDownX;
    private float mDownY;

    public interface OnPinnedHeaderClickListener {
        void onPinnedHeaderClick(int adapterPosition);
    }

    public PinnedHeaderRecyclerView(Context context) {
        this(context, null);
    }

    public PinnedHeaderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPinnedHeaderClickListener(OnPinnedHeaderClickListener listener) {
        mPinnedHeaderClickListener = listener;
    }

    private PinnedHeaderItemDecoration findDecoration() {
        for (int i = 0; i < getItemDecorationCount(); i++) {
            if (getItemDecorationAt(i) instanceof PinnedHeaderItemDecoration) {
                return (PinnedHeaderItemDecoration) getItemDecorationAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                PinnedHeaderItemDecoration decoration = findDecoration();
                mTrackingHeader = mPinnedHeaderClickListener != null && decoration != null
                        && decoration.getPinnedPosition() >= 0
                        && decoration.getPinnedRect().contains((int) ev.getX(), (int) ev.getY());
                mDownHeaderPosition = mTrackingHeader ? decoration.getPinnedPosition() : -1;
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTrackingHeader && (Math.abs(ev.getX() - mDownX) > mTouchSlop || Math.abs(ev.getY() - mDownY) > mTouchSlop)) {
                    mTrackingHeader = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mTrackingHeader) {
                    mTrackingHeader = false;
                    // The row under the header gets a cancel instead of a click.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    mPinnedHeaderClickListener.onPinnedHeaderClick(mDownHeaderPosition);
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mTrackingHeader = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
