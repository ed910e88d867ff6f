/*
 * Stand-in for the Mob SDK entry (com.mob.MobSDK, behind ShareSDK; served by no registry). init only logs.
 */
package com.mob;

import android.content.Context;
import android.util.Log;

public class MobSDK {

    public static void init(Context context, String appKey, String appSecret) {
        Log.i("MobSDK", "init " + appKey);
    }
}
