/*
 * Keeps the application Context stored by init so any code can fetch it through getContext, which
 * returns null until init has run.
 */
package com.melsatra.commonlib;

import android.content.Context;

/**
 * 全局 Application Context，由 Application.onCreate 调用 init
 */
public class AppContext {

    private static Context context;

    public static void init(Context app, boolean debug) {
        context = app.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
