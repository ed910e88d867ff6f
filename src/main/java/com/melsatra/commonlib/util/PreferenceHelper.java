/*
 * Lazily created singleton over one private SharedPreferences file; it keeps no state of its own
 * and looks the file up by name on every call.
 */
package com.melsatra.commonlib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.melsatra.commonlib.AppContext;

/**
 * SharedPreferences 存取封装
 */
public class PreferenceHelper {

    private static final String PREFERENCE_NAME = "app_preferences";

    private static PreferenceHelper instance;

    public static PreferenceHelper getInstance() {
        if (null == instance) {
            synchronized (PreferenceHelper.class) {
                if (null == instance) {
                    instance = new PreferenceHelper();
                }
            }
        }
        return instance;
    }

    private SharedPreferences getPreferences() {
        // Android returns the same SharedPreferences object for the same name within a process, so
        // repeated lookups are cheap.
        return AppContext.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // sees the new value.
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }
}
