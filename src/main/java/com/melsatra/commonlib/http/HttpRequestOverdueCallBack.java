/*
 * Single no-argument hook; implementations receive no result details.
 */
package com.melsatra.commonlib.http;

/**
 * 登录失效(session 过期)回调，在主线程执行.
 */
public interface HttpRequestOverdueCallBack {

    void callback();
}
