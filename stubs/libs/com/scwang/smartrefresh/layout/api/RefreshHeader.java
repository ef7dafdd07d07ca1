/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served by Maven Central). */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** The view a {@link RefreshLayout} shows above its content while refreshing. */
public interface RefreshHeader {
    View getView();

    /** The layout started refreshing. */
    void onStart(RefreshLayout layout);

    /** The refresh ended; returns how long (ms) the finished state stays shown. */
    int onFinish(RefreshLayout layout, boolean success);
}
