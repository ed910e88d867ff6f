package com.selleria.gesturelib.callback;

/**
 * 手势输入完成的回调
 */
public interface GesturePasswordCallback {

    /**
     * @param password 依次划过的点的序号（1-9）连成的字符串
     */
    void onInputComplete(String password);
}
