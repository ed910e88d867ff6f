/*
 * Declares a shared listener whose onSelect takes any number of untyped arguments.
 */
package com.melsatra.commonlib.base;

/**
 * 通用回调
 */
public interface BaseCallback {

    interface OnSelectListener {
        void onSelect(Object... args);
    }
}
