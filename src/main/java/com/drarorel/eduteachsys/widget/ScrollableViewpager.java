/*
 * Horizontal pager with a switch for user swiping; while mCanScroll is false both touch hooks
 * return false without calling ViewPager, so the pager neither takes touches from its pages nor
 * handles them itself.
 */
package com.drarorel.eduteachsys.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Horizontal ViewPager whose swiping can be switched off; setCurrentItem still works while locked.
 */
public class ScrollableViewpager extends ViewPager {
    /**
     * Read on every touch event, so a change takes effect with the next event.
     */
    private boolean mCanScroll = true;

    public ScrollableViewpager(Context context) {
        super(context);
    }

    public ScrollableViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    public boolean isCanScroll() {
        return mCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mCanScroll && super.onTouchEvent(ev);
    }
}
