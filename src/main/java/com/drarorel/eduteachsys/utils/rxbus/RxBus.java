package com.drarorel.eduteachsys.utils.rxbus;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus on RxJava 2. Subscribers always receive events on the main thread: a post
 * from the main thread is delivered at once, a post from another thread is handed to it.
 */
public class RxBus {
    private static volatile RxBus instance;
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mBus.onNext(event);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mBus.onNext(event);
                }
            });
        }
    }

    /**
     * Events of eventType posted after subscribing.
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }

    /**
     * Disposes every subscription collected in disposables; the container stays reusable.
     */
    public static void rxBusUnbund(CompositeDisposable disposables) {
        if (disposables != null) {
            disposables.clear();
        }
    }
}
