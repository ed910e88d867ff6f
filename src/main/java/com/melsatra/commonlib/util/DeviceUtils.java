/*
 * Reads the device model and maker from Build and hands out a device id that is stored in
 * PreferenceHelper after its first lookup, so later calls return the stored value without touching
 * the system setting.
 */
package com.melsatra.commonlib.util;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.melsatra.commonlib.AppContext;

import java.util.UUID;

/**
 * 设备信息：型号、厂商、设备标识
 */
public class DeviceUtils {

    private static final String KEY_DEVICE_ID = "deviceId";

    private static DeviceUtils instance;

    public static DeviceUtils getInstance() {
        if (null == instance) {
            synchronized (DeviceUtils.class) {
                if (null == instance) {
                    instance = new DeviceUtils();
                }
            }
        }
        return instance;
    }

    public static String getPhoneMode() {
        return Build.MODEL;
    }

    public static String getPhoneName() {
        return Build.MANUFACTURER;
    }

    // 设备标识：ANDROID_ID，取不到时用保存下来的随机 UUID，保证每次相同
    public String getDeviceId() {
        String deviceId = PreferenceHelper.getInstance().getString(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(deviceId)) {
            // Reached only when nothing is stored yet; the chosen value is saved right after, so
            // the next call takes the stored value.
            deviceId = Settings.Secure.getString(AppContext.getContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
            }
            PreferenceHelper.getInstance().putString(KEY_DEVICE_ID, deviceId);
        }
        return deviceId;
    }
}
