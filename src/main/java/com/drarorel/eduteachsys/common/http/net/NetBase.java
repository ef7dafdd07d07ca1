package com.drarorel.eduteachsys.common.http.net;

import io.reactivex.disposables.Disposable;

/**
 * 默认的网络请求方式
 */

public interface NetBase {
    /**
     * 添加请求队列
     *
     * @param d
     */
    boolean addRequestQueue(Disposable d);

    /**
     * 移除某个请求
     *
     * @param d
     */
    void removeRequestQueue(Disposable d);

    /**
     * 释放请求队列的垃圾
     */
    void netGc();
}
