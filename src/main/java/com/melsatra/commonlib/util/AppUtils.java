/*
 * Static helpers that answer questions about the installed app through PackageManager and
 * ActivityManager, using AppContext's global context unless the caller passes one. Both version
 * lookups share getPackageInfo and turn a failed lookup into "" or 0 instead of an exception.
 */
package com.melsatra.commonlib.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.melsatra.commonlib.AppContext;

import java.util.List;

/**
 * 应用信息：包名、版本、清单 meta-data、前后台状态
 */
public class AppUtils {

    public static String getPackageName() {
        return AppContext.getContext().getPackageName();
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info != null ? info.versionName : "";
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info != null ? info.versionCode : 0;
    }

    // 手机上是否安装了该包名的应用
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // 读取清单 application 节点下的 meta-data，没有时返回默认值
    public static String getMetaDataOrDefault(String key, String defaultValue) {
        Context context = AppContext.getContext();
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            // Meta-data values can be numbers or booleans as well as text; String.valueOf turns
            // them into text, e.g. an integer 5 comes back as "5".
            if (metaData != null && metaData.get(key) != null) {
                return String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    // 应用是否不在前台
    public static boolean isAppInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Only the process named exactly after the package is checked, so a secondary
                // process whose name carries a ":" suffix does not match.
                if (process.processName.equals(context.getPackageName())) {
                    // Any importance other than foreground, including visible or service, counts
                    // as background.
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        // A null process list or no matching entry is also reported as background.
        return true;
    }

    private static PackageInfo getPackageInfo() {
        Context context = AppContext.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
