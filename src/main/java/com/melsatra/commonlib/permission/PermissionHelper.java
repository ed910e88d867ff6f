/*
 * Checks Android runtime permissions for an activity and, when some are missing, asks the user,
 * parking the pending answer in a static field so that the activity's static forwarding call can
 * deliver it. Each public request method passes a fixed permission group to request, which calls
 * back at once when everything is already granted. Otherwise the callback waits until
 * onRequestPermissionsResult sees the matching request code.
 */
package com.melsatra.commonlib.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限：已授权时直接回调，否则向用户申请，结果由 Activity 的
 * onRequestPermissionsResult 转给 {@link #onRequestPermissionsResult(int, String[], int[])}
 */
public class PermissionHelper {

    /**
     * Only results carrying this code reach the waiting callback; results for any other code are
     * ignored.
     */
    public static final int REQUEST_CODE = 0x0F01;

    // 等待申请结果的回调（同一时间只有一个申请）
    private static PermissionCallback pendingCallback;

    private Activity activity;

    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    public interface OnCheckListener {
        void onChecked(boolean hasPermission);
    }

    /**
     * The context must be an Activity, otherwise the cast throws ClassCastException.
     */
    public PermissionHelper(Context context) {
        this.activity = (Activity) context;
    }

    // 拨打电话权限
    public void check(final OnCheckListener listener) {
        request(new PermissionCallback() {
            @Override
            public void onResult(boolean granted) {
                listener.onChecked(granted);
            }
        }, Manifest.permission.CALL_PHONE);
    }

    public void requestCameraPermission(PermissionCallback callback) {
        request(callback, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void requestStoragePermission(PermissionCallback callback) {
        request(callback, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void requestContactsPermission(PermissionCallback callback) {
        request(callback, Manifest.permission.READ_CONTACTS);
    }

    public void requestLocationPermission(PermissionCallback callback) {
        request(callback, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * A group counts as granted only if every permission in it is; if even one is missing, the
     * whole array is requested again, e.g. camera granted but storage denied re-requests both.
     */
    private void request(PermissionCallback callback, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.onResult(true);
            return;
        }
        // A new request that has to prompt before the previous answer arrives replaces this
        // callback, so the earlier one is never called.
        pendingCallback = callback;
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    /**
     * Activity.onRequestPermissionsResult 中调用，把申请结果交给等待的回调
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pendingCallback == null) {
            return;
        }
        // An empty result array, which Android delivers when the request is interrupted, counts as
        // denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        // Clearing the field before the call lets the callback start a new request without its own
        // pending callback being wiped afterwards.
        PermissionCallback callback = pendingCallback;
        pendingCallback = null;
        callback.onResult(granted);
    }
}
