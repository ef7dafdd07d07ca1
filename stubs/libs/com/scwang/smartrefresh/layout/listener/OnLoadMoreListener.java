/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served by Maven Central). */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Told when the list reaches its end and the next page should be loaded. */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
