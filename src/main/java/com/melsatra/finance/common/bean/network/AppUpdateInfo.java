/*
 * Holds an update's content text, version string and force-update flag behind plain accessors.
 */
package com.melsatra.finance.common.bean.network;

public class AppUpdateInfo {
    private String updateContent;
    private String version; // app版本
    private boolean isForceUpdateBool; // 强制更新标识

    public String getUpdateContent() {
        return updateContent;
    }

    public String getVersion() {
        return version;
    }

    /**
     * The accessor pair is named after forceUpdateBool, not the field, so tools that map by
     * accessor name see that property name.
     */
    public boolean isForceUpdateBool() {
        return isForceUpdateBool;
    }

    public void setForceUpdateBool(boolean isForceUpdateBool) {
        this.isForceUpdateBool = isForceUpdateBool;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
