/*
 * Stand-in for the analytics SDK class com.analytics.event.StatisticsUtils (served by no registry). It only logs the events it is given.
 */
package com.analytics.event;

import android.content.Context;
import android.util.Log;

public class StatisticsUtils {

    public static void onEvent(Context context, String eventId) {
        Log.i("StatisticsUtils", "onEvent " + eventId);
    }
}
