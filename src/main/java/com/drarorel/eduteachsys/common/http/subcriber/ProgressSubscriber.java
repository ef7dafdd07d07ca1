/*
 * RxJava Observer that puts up a loading dialog as soon as it is built and hands stream events to
 * a SubscriberOnNextListener. Each onNext goes straight to the listener. onError first shows a
 * Toast for timeouts, failed connections or an ApiException, then dismisses the dialog and passes
 * the error on. onComplete and onCancelProgress only dismiss. Dialog work is posted as messages to
 * a ProgressDialogHandler, which is dropped after the first dismiss.
 */
package com.drarorel.eduteachsys.common.http.subcriber;

import android.content.Context;
import android.widget.Toast;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.http.ApiException;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * 进度订阅类（用户订阅服务器返回的数据并进行处理）
 */

public class ProgressSubscriber<T> implements Observer<T>, ProgressCancelListener {
    private SubscriberOnNextListener mSubscriberOnNextListener;
    /**
     * Null after the first dismiss, so later dismiss calls post nothing.
     */
    private ProgressDialogHandler mProgressDialogHandler;
    private Disposable disposable;

    private Context context;

    public ProgressSubscriber(SubscriberOnNextListener<T> listener) {

    }

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        // Toasts use the application context, while the handler gets the caller's context to build
        // its dialog.
        this.context = context.getApplicationContext();
        mProgressDialogHandler = new ProgressDialogHandler(context, this, false);
        // The show request is posted during construction, before any subscription, so the dialog
        // appears when the handler's Looper next runs.
        showProgressDialog();
    }

    /**
     * 显示进度视图
     */
    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    /**
     * 销毁加载视图
     */
    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Nulling here means that onError followed by onCancelProgress, or any repeat, posts
            // only one DISMISS.
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        this.disposable=d;
    }

    @Override
    public void onNext(T t) {
        if (mSubscriberOnNextListener!=null){
            mSubscriberOnNextListener.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Checked in order: no context skips the Toast, timeouts and refused connections share the
        // network string, an ApiException shows its own message, and any other error shows
        // nothing.
        if (context == null){
            // Built without a context, so there is nothing to show a Toast with.
        }else if (e instanceof SocketTimeoutException){
            Toast.makeText(context, context.getString(R.string.net_eroll),Toast.LENGTH_SHORT).show();
        }else if (e instanceof ConnectException){
            Toast.makeText(context, context.getString(R.string.net_eroll),Toast.LENGTH_SHORT).show();
        }else if (e instanceof ApiException){
            Toast.makeText(context, e.getMessage(),Toast.LENGTH_SHORT).show();
        }
        // Dismissal comes before the listener's onError and happens whether or not a Toast was
        // shown.
        dismissProgressDialog();
        if (mSubscriberOnNextListener!=null){
            mSubscriberOnNextListener.onError(e);
        }
    }

    @Override
    public void onComplete() {
        // The listener has no completion callback, so completion only removes the dialog.
        dismissProgressDialog();
    }

    @Override
    public void onCancelProgress() {
        // The handler here is built with cancelable false, so the dialog itself never triggers
        // this; it dismisses only when called directly.
        dismissProgressDialog();
    }
}
