/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served by Maven Central). */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** The view a {@link RefreshLayout} shows below its content while loading more. */
public interface RefreshFooter {
    View getView();

    /** The layout started loading more. */
    void onStart(RefreshLayout layout);

    /** The load ended; returns how long (ms) the finished state stays shown. */
    int onFinish(RefreshLayout layout, boolean success);

    /** Marks that there is nothing more to load; returns true when the state changed. */
    boolean setNoMoreData(boolean noMoreData);

    boolean isNoMoreData();
}
