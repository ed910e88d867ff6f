/*
 * Stand-in for the analytics SDK class com.analytics.agent.AnalyticsAgent (served by no registry). It only logs the events it is given.
 */
package com.analytics.agent;

import android.content.Context;
import android.util.Log;

public class AnalyticsAgent {

    public static void onEvent(Context context, String eventId) {
        Log.i("AnalyticsAgent", "onEvent " + eventId);
    }
}
