/*
 * Callback that ProgressSubscriber feeds with each emitted value and with stream errors.
 */
package com.drarorel.eduteachsys.common.http.subcriber;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);

    void onError(Throwable e);
}
