/*
 * Base response listener with empty cookie and completion callbacks and a default error handler,
 * so subclasses must implement only onSucceed.
 */
package com.drarorel.eduteachsys.common.http.net;

import android.util.Log;
import android.widget.Toast;

import com.drarorel.eduteachsys.common.base.MyApplication;

/**
 * 简单的请求监听接口，直接实现简单接口
 */

public abstract class SimpleNetResponseListener<T> implements NetResponseListener<T>{

    @Override
    public void onCookieSucceed(String key, String value) {

    }

    @Override
    public void onError(Throwable e) {
        // String.valueOf turns a null message into "null", so the log call always receives text.
        Log.i("errorStr",String.valueOf(e.getMessage()));
        Toast.makeText(MyApplication.mAppContext,e.getMessage(),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {

    }
}
