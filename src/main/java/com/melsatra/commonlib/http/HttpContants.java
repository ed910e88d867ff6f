/*
 * Resolves the server base address once, when the class is loaded: readRequestUrl looks up the
 * manifest meta-data and falls back to the fixed default, and the result sits in a public static
 * field that callers read and may overwrite later.
 */
package com.melsatra.commonlib.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.melsatra.commonlib.AppContext;

/**
 * 网络常量.
 */
public class HttpContants {

    private static final String DEFAULT_REQUEST_URL = "http://127.0.0.1:18765/";

    // 服务器地址，初值取自 AndroidManifest 的 meta-data "REQUEST_URL"，可在运行时切换
    public static String REQUEST_URL = readRequestUrl();

    /**
     * Returns the default when AppContext has no context yet, when the package lookup fails, or
     * when the key is absent or not text.
     */
    private static String readRequestUrl() {
        Context context = AppContext.getContext();
        if (context != null) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null && info.metaData.getString("REQUEST_URL") != null) {
                    return info.metaData.getString("REQUEST_URL");
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return DEFAULT_REQUEST_URL;
    }
}
