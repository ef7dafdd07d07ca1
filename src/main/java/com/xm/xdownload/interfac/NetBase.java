/*
 * Contract for holders of RxJava Disposable subscriptions: adding to and removing from a request
 * queue, plus netGc.
 */
package com.xm.xdownload.interfac;

import io.reactivex.disposables.Disposable;

public interface NetBase {
    /**
     * 添加到请求队列
     *
     * @param requestQueue
     */
    boolean addRequestQueue(Disposable requestQueue);

    /**
     * 从请求队列移除
     *
     * @param requestQueue
     */
    void removeRequestQueue(Disposable requestQueue);

    void netGc();

}
