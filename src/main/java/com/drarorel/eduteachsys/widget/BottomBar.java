package com.drarorel.eduteachsys.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarorel.eduteachsys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar of the main screen: a row of text tabs of equal width, one of them selected.
 * A tap selects the tab and reports its position to the listener.
 */
public class BottomBar extends LinearLayout {

    /** Told the position of a tab the user tapped. */
    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    private static final int NORMAL_COLOR = 0xFF666666;

    private final List<TextView> mTabs = new ArrayList<>();
    private final int mSelectedColor;
    private int mCurrentTab = -1;
    private OnTabSelectedListener mListener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mSelectedColor = ContextCompat.getColor(context, R.color.app_color);
    }

    /**
     * Appends a tab with the given label; the first tab added becomes the selected one.
     */
    public void addTab(String label) {
        final int position = mTabs.size();
        TextView tab = new TextView(getContext());
        tab.setText(label);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(position, true);
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        mTabs.add(tab);
        if (mCurrentTab < 0) {
            mCurrentTab = 0;
        }
        refreshTabs();
    }

    /** Selects a tab from code; the listener is not called. Out-of-range positions are ignored. */
    public void setCurrentTab(int position) {
        selectTab(position, false);
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    private void selectTab(int position, boolean fromUser) {
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        mCurrentTab = position;
        refreshTabs();
        if (fromUser && mListener != null) {
            mListener.onTabSelected(position);
        }
    }

    private void refreshTabs() {
        for (int i = 0; i < mTabs.size(); i++) {
            TextView tab = mTabs.get(i);
            boolean selected = i == mCurrentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? mSelectedColor : NORMAL_COLOR);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
