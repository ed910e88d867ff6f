/*
 * Stand-in for the analytics agent that the app calls under its obfuscated name com.b.a.b (an
 * onResume/onPause/onEvent agent; served by no registry). It only logs what it is given.
 */
package com.b.a;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class b {

    private static final String TAG = "AnalyticsAgent";

    /** onPause */
    public static void a(Context context) {
        Log.i(TAG, "onPause " + context.getClass().getSimpleName());
    }

    /** onResume */
    public static void b(Context context) {
        Log.i(TAG, "onResume " + context.getClass().getSimpleName());
    }

    /** onEvent */
    public static void a(Context context, String eventId) {
        Log.i(TAG, "onEvent " + eventId);
    }

    /** onEvent with attributes */
    public static void a(Context context, String eventId, Map<String, String> attributes) {
        Log.i(TAG, "onEvent " + eventId + " " + attributes);
    }

    /** onEventValue: attributes and a duration in ms */
    public static void a(Context context, String eventId, Map<String, String> attributes, int duration) {
        Log.i(TAG, "onEventValue " + eventId + " " + attributes + " " + duration);
    }
}
