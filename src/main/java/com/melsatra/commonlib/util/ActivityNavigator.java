/*
 * Starts activities by class from a calling Activity, can finish the caller, and passes data as a
 * single Bundle nested in the Intent under BUNDLE_KEY. The receiving activity reads that Bundle
 * back with getBundleExtra, so sender and receiver must use the same key.
 */
package com.melsatra.commonlib.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ActivityNavigator {

    public static String BUNDLE_KEY = "fromTag";
    public static String SECONDARY_BUNDLE_KEY = "fromTag1";

    /**
     * Returns null when the launching Intent carried no Bundle under BUNDLE_KEY, for example when
     * it was started through startActivity without a bundle.
     */
    public static Bundle getBundleExtra(Activity activity) {
        Intent intent = activity.getIntent();
        return intent.getBundleExtra(BUNDLE_KEY);
    }

    // 导航(并不关闭当前页)
    public static void startActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    // 导航(并不关闭当前页)并且带数据给下一页
    public static void startActivityForResult(Activity activity, Class<?> cls,
            int requestCode,
            Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(BUNDLE_KEY, bundle);
        // The requestCode comes back to the caller's onActivityResult, where it tells this launch
        // apart from others.
        activity.startActivityForResult(intent, requestCode);
    }

    // 导航(并不关闭当前页)并且带数据给下一页
    public static void startActivityWithBundle(Activity activity, Class<?> cls,
            Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(BUNDLE_KEY, bundle);
        activity.startActivity(intent);
    }

    // 导航(可以选择关闭当前页)并且带数据给下一页
    public static void startActivityWithBundleAndFinish(Activity activity,
            Class<?> cls,
            Bundle bundle,
            boolean isFinish) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(BUNDLE_KEY, bundle);
        activity.startActivity(intent);
        // finish runs only after the new activity has been requested, so the caller leaves the
        // back stack while the next screen opens.
        if (isFinish) {
            activity.finish();
        }
    }

    // 导航(可以选择关闭当前页)
    public static void startActivityAndFinish(Activity activity, Class<?> cls,
            boolean isFinish) {
        activity.startActivity(new Intent(activity, cls));
        if (isFinish) {
            activity.finish();
        }
    }
}
