/*
 * Thin debug-level wrappers over android.util.Log; print uses a fixed tag.
 */
package com.melsatra.commonlib.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void print(String msg) {
        Log.d(TAG, msg);
    }
}
