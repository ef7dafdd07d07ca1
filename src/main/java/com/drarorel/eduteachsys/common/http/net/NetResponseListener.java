package com.drarorel.eduteachsys.common.http.net;

/**
 * 处理网络请求接口
 */
public interface NetResponseListener<T> {
    /**
     * 返回请求结果
     * @param t
     */
    void onSucceed(T t,String ErrorStr);

    /**
     * 错误
     * @param e
     */
    void onError(Throwable e);

    /**
     * 获取请求头
     * @param key
     * @param value
     */
    void onCookieSucceed(String key,String value);

    /**
     * 完成
     */
    void onComplete();
}
