package com.drarorel.eduteachsys.common.base;

import android.content.Context;

import com.drarorel.eduteachsys.common.http.net.NetBase;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * MVP presenter base: holds the context and the view, and keeps every request and subscription
 * of the presenter in one CompositeDisposable so unSubscribe can cancel them together.
 */
public class BasePresenter<V extends IBaseView> {
    protected Context context;
    protected V iView;
    /**
     * Request queue handed to NetProgressSubscriber; backed by the same disposables.
     */
    protected NetBase mNetBase;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public BasePresenter(Context context, V iView) {
        this.context = context;
        this.iView = iView;
        this.mNetBase = new NetBase() {
            @Override
            public boolean addRequestQueue(Disposable d) {
                return mDisposables.add(d);
            }

            @Override
            public void removeRequestQueue(Disposable d) {
                mDisposables.remove(d);
            }

            @Override
            public void netGc() {
                mDisposables.clear();
            }
        };
    }

    /**
     * Called by the view right after construction; subclasses may prepare state here.
     */
    public void init() {
    }

    /**
     * Cancels every running request and subscription. The presenter stays usable afterwards.
     */
    public void unSubscribe() {
        mDisposables.clear();
    }

    protected void register(Disposable d) {
        mDisposables.add(d);
    }
}
