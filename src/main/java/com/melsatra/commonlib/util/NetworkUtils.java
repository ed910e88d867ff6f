/*
 * Checks connectivity through ConnectivityManager using AppContext's global context.
 */
package com.melsatra.commonlib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melsatra.commonlib.AppContext;

public class NetworkUtils {

    // 当前是否有可用网络
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as unavailable; a network that is still
        // connecting also counts as unavailable.
        return info != null && info.isConnected();
    }
}
