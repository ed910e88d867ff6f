/*
 * Stand-in for the analytics SDK class com.stats.agent.StatsAgent (served by no registry). It only logs the events it is given.
 */
package com.stats.agent;

import android.content.Context;
import android.util.Log;

public class StatsAgent {

    public static void onEvent(Context context, String eventId) {
        Log.i("StatsAgent", "onEvent " + eventId);
    }
}
