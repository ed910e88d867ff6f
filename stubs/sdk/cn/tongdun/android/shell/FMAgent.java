/*
 * Stand-in for the Tongdun device-risk SDK's FMAgent (a vendor AAR no registry serves). init only logs;
 * onEvent gives an empty device fingerprint, which the app sends on as tongDunParam.
 */
package cn.tongdun.android.shell;

import android.content.Context;
import android.util.Log;

import cn.tongdun.android.shell.exception.FMException;

public class FMAgent {

    public static void init(Context context, String env) throws FMException {
        Log.i("FMAgent", "init " + env);
    }

    public static String onEvent(Context context) {
        Log.i("FMAgent", "onEvent");
        return "";
    }
}
