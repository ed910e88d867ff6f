/*
 * Keeps the application context and a debug flag in static fields for the camera module;
 * getContext returns null and isDebug returns false until init runs.
 */
package com.selleria.camera;

import android.content.Context;

/**
 * 相机模块初始化，在 Application.onCreate 中调用
 */
public class CameraApplication {

    private static Context context;
    private static boolean debug;

    public static void init(Context context, boolean debug) {
        CameraApplication.context = context.getApplicationContext();
        CameraApplication.debug = debug;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isDebug() {
        return debug;
    }
}
