package com.drarorel.eduteachsys.common.http.net;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.drarorel.eduteachsys.db.BufferDbUtil;
import com.drarorel.eduteachsys.utils.ActivityCollector;
import com.drarorel.eduteachsys.db.BufferResulte;
import com.drarorel.eduteachsys.widget.CustomProgress;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer that runs one request for a presenter and hands the outcome to a
 * {@link NetResponseListener}:
 * <ul>
 * <li>the request joins the presenter's queue (NetBase) while it runs, so unSubscribe cancels it;</li>
 * <li>a loading dialog (CustomProgress) appears on the current screen if the request is still
 * running after delayMillis: none for UN_LOADING, cancelable (cancelling the request) for
 * NORMAL_LOADING, not cancelable for FORBID_LOADING;</li>
 * <li>a reply goes to onSucceed(reply, url); with NORMAL_BUFFER its JSON is also stored under url
 * in the reply buffer (BufferDbUtil);</li>
 * <li>a failure goes to onError, except with NORMAL_BUFFER when a stored reply for url exists:
 * that JSON is then handed to onCookieSucceed(json, url) instead (offline reading);</li>
 * <li>a completed request ends with onComplete.</li>
 * </ul>
 */
public class NetProgressSubscriber<T> implements Observer<T> {
    private static final Gson GSON = new Gson();

    private final NetBase mNetBase;
    private final String mUrl;
    private final NetDialogConfig mDialogConfig;
    private final NetBufferConfig mBufferConfig;
    private final int mDelayMillis;
    private final NetResponseListener<T> mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mShowLoading = new Runnable() {
        @Override
        public void run() {
            showLoading();
        }
    };
    private final Runnable mDismissLoading = new Runnable() {
        @Override
        public void run() {
            dismissLoading();
        }
    };
    private Disposable mDisposable;
    private CustomProgress mProgress;

    /**
     * @param url         key of the request in the reply buffer (it does not change the request)
     * @param delayMillis how long the request may run before the loading dialog shows
     */
    public NetProgressSubscriber(NetBase netBase, String url, NetDialogConfig dialogConfig,
                                 NetBufferConfig bufferConfig, int delayMillis,
                                 NetResponseListener<T> listener) {
        this.mNetBase = netBase;
        this.mUrl = url;
        this.mDialogConfig = dialogConfig == null ? NetDialogConfig.UN_LOADING : dialogConfig;
        this.mBufferConfig = bufferConfig == null ? NetBufferConfig.UN_BUFFER : bufferConfig;
        this.mDelayMillis = Math.max(0, delayMillis);
        this.mListener = listener;
    }

    @Override
    public void onSubscribe(final Disposable d) {
        // Disposing the request (presenter unSubscribe, dialog cancel) also closes the dialog.
        mDisposable = new Disposable() {
            @Override
            public void dispose() {
                d.dispose();
                runOnMain(mDismissLoading);
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        };
        if (mNetBase != null) {
            mNetBase.addRequestQueue(mDisposable);
        }
        if (mDialogConfig != NetDialogConfig.UN_LOADING) {
            mHandler.postDelayed(mShowLoading, mDelayMillis);
        }
    }

    @Override
    public void onNext(T t) {
        if (isBuffered()) {
            storeReply(t);
        }
        if (mListener == null) {
            return;
        }
        mListener.onSucceed(t, mUrl);
    }

    @Override
    public void onError(Throwable e) {
        finish();
        if (mListener == null) {
            return;
        }
        String stored = isBuffered() ? readReply() : null;
        if (stored != null) {
            mListener.onCookieSucceed(stored, mUrl);
        } else {
            mListener.onError(e);
        }
    }

    @Override
    public void onComplete() {
        finish();
        if (mListener != null) {
            mListener.onComplete();
        }
    }

    private void finish() {
        mHandler.removeCallbacks(mShowLoading);
        runOnMain(mDismissLoading);
        if (mNetBase != null && mDisposable != null) {
            mNetBase.removeRequestQueue(mDisposable);
        }
    }

    private boolean isBuffered() {
        return mBufferConfig == NetBufferConfig.NORMAL_BUFFER && !TextUtils.isEmpty(mUrl)
                && BufferDbUtil.getInstance() != null;
    }

    private void storeReply(T t) {
        BufferDbUtil.getInstance().updateResulteBy(mUrl, GSON.toJson(t));
    }

    private String readReply() {
        BufferResulte stored = BufferDbUtil.getInstance().query(mUrl);
        return stored == null ? null : stored.getResulte();
    }

    private void showLoading() {
        Activity activity = ActivityCollector.currentActivity();
        if (mProgress != null || activity == null || activity.isFinishing()
                || mDisposable == null || mDisposable.isDisposed()) {
            return;
        }
        boolean cancelable = mDialogConfig == NetDialogConfig.NORMAL_LOADING;
        mProgress = new CustomProgress(activity, cancelable);
            if (cancelable) {
                mProgress.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mNetBase != null) {
                            mNetBase.removeRequestQueue(mDisposable);
                        }
                        mDisposable.dispose();
                    }
                });
            }
        mProgress.show();
    }

    private void dismissLoading() {
        mHandler.removeCallbacks(mShowLoading);
        if (mProgress != null) {
            if (mProgress.isShowing()) {
                mProgress.dismiss();
            }
            mProgress = null;
        }
    }

    private void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mHandler.post(task);
        }
    }
}
