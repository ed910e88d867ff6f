/*
 * Lazily created singleton that compares the installed version name with the one stored by the
 * previous check.
 */
package com.melsatra.commonlib.util;

/**
 * 版本检查：比较当前安装的版本与上次检查时记录的版本
 */
public class UpdateManager {

    private static final String KEY_CHECKED_VERSION = "checkedVersionName";

    private static UpdateManager instance;

    public static UpdateManager getInstance() {
        if (null == instance) {
            synchronized (UpdateManager.class) {
                if (null == instance) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }

    /**
     * 记录当前版本；返回自上次检查以来应用是否已升级
     */
    public boolean checkUpdate() {
        String currentVersion = AppUtils.getVersionName();
        String checkedVersion = PreferenceHelper.getInstance().getString(KEY_CHECKED_VERSION, "");
        // The first check has nothing stored and returns false; an equal or lower version also
        // returns false.
        boolean updated = !BundleUtil.isEmpty(checkedVersion)
                && StringUtils.versionToLong(currentVersion) > StringUtils.versionToLong(checkedVersion);
        // The current version is stored on every call, so each upgrade is reported only once.
        PreferenceHelper.getInstance().putString(KEY_CHECKED_VERSION, currentVersion);
        return updated;
    }
}
