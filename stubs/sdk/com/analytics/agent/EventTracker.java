/*
 * Stand-in for the analytics SDK class com.analytics.agent.EventTracker (served by no registry). It only
 * logs the events it is given.
 */
package com.analytics.agent;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class EventTracker {

    public static void trackEvent(Context context, String eventId) {
        Log.i("EventTracker", "trackEvent " + eventId);
    }

    public static void trackEventValue(Context context, String eventId, Map<String, String> attributes, int value) {
        Log.i("EventTracker", "trackEventValue " + eventId + " " + attributes + " " + value);
    }
}
