/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served by Maven Central). */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Told when the user pulls the list down to refresh it. */
public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
