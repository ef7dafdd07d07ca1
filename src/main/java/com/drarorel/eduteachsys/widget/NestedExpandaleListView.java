package com.drarorel.eduteachsys.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Full-height expandable list for the mission detail pages, which scroll inside a parent; the
 * measuring is MyExpanableListView's.
 */
public class NestedExpandaleListView extends MyExpanableListView {

    public NestedExpandaleListView(Context context) {
        super(context);
    }

    public NestedExpandaleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedExpandaleListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
