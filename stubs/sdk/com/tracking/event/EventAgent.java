/*
 * Stand-in for the analytics SDK class com.tracking.event.EventAgent (served by no registry). It only logs the events it is given.
 */
package com.tracking.event;

import android.content.Context;
import android.util.Log;

public class EventAgent {

    public static void onEvent(Context context, String eventId) {
        Log.i("EventAgent", "onEvent " + eventId);
    }
}
