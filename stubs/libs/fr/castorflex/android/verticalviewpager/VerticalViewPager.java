/* Stand-in for VerticalViewPager (fr.castorflex.android.verticalviewpager, not served by Maven Central). */
package fr.castorflex.android.verticalviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A ViewPager paged by vertical swipes: pages are drawn stacked top to bottom, and a vertical
 * drag longer than {@code mTouchSlop} pixels (that a page's own content cannot scroll) moves the
 * pager through ViewPager's drag API.
 */
public class VerticalViewPager extends ViewPager {
    /** Distance in pixels a finger must move vertically before the pager drags. */
    private int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private boolean mChildScrolls;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOverScrollMode(OVER_SCROLL_NEVER);
        // In this stub the pages are stacked vertically only by this page transformer over a
        // horizontal ViewPager, so a transformer the app passes to setPageTransformer replaces it
        // and the pages go back to side-by-side placement; the library's VerticalViewPager lays
        // out and scrolls its pages on the vertical axis itself.
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Undo the horizontal placement and stack the pages vertically instead.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(page.getHeight() * position);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                mChildScrolls = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !mChildScrolls) {
                    float dy = ev.getY() - mDownY;
                    float dx = ev.getX() - mDownX;
                    if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                        if (canScrollVertically(this, (int) -Math.signum(dy), (int) ev.getX(), (int) ev.getY())) {
                            mChildScrolls = true;
                        } else {
                            startDrag(ev.getY());
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getAdapter() == null || getAdapter().getCount() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    startDrag(ev.getY());
                }
                if (mDragging && isFakeDragging()) {
                    // Vertical finger movement becomes the pager's (horizontal) scroll, in page units.
                    float scale = getHeight() > 0 ? (float) getWidth() / getHeight() : 1f;
                    fakeDragBy((ev.getY() - mLastY) * scale);
                    mLastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return true;
            default:
                return true;
        }
    }

    private void startDrag(float y) {
        if (getAdapter() != null && beginFakeDrag()) {
            mDragging = true;
            mLastY = y;
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private void endDrag() {
        if (mDragging && isFakeDragging()) {
            endFakeDrag();
        }
        mDragging = false;
    }

    /** True if a view under (x, y) inside v can scroll vertically in direction. */
    private static boolean canScrollVertically(View v, int direction, int x, int y) {
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            int scrollX = v.getScrollX();
            int scrollY = v.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + scrollX - child.getLeft() - child.getTranslationX();
                float cy = y + scrollY - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cx < child.getWidth() && cy >= 0 && cy < child.getHeight()
                        && (child.canScrollVertically(direction) || canScrollVertically(child, direction, (int) cx, (int) cy))) {
                    return true;
                }
            }
        }
        return false;
    }
}
