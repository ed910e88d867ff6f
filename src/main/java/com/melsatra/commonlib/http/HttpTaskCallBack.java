/*
 * Receives a typed result through one of two methods, one for success and one for failure.
 */
package com.melsatra.commonlib.http;

/**
 * 请求回调，在主线程执行.
 */
public interface HttpTaskCallBack<T> {

    void onSuccess(HttpResult<T> result);

    void onFail(HttpResult<T> result);
}
