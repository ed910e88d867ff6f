/*
 * Stand-in for the analytics SDK class com.analytics.agent.StatisticsUtil (served by no registry). It only logs the events it is given.
 */
package com.analytics.agent;

import android.content.Context;
import android.util.Log;

public class StatisticsUtil {

    public static void onEvent(Context context, String eventId) {
        Log.i("StatisticsUtil", "onEvent " + eventId);
    }
}
