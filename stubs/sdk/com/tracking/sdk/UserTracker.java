/*
 * Stand-in for the tracking SDK class com.tracking.sdk.UserTracker (served by no registry). It only logs
 * the user that logged in.
 */
package com.tracking.sdk;

import android.util.Log;

public class UserTracker {

    public static void onUserLogin(String userId) {
        Log.i("UserTracker", "onUserLogin " + userId);
    }
}
