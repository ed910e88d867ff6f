/*
 * Describes one uploaded qualification file as a serializable bean: folder code, file id and link,
 * review status with its text, and owning user. Fields pass straight through their getters and
 * setters.
 */
package com.melsatra.finance.common.bean.network;

import java.io.Serializable;

public class StoreQualifyInfoNet implements Serializable {

    /**
     * Primitive int, so an unset folder reads 0, the same as an explicit 0.
     */
    private int fileFolder;
    private String fileId;
    private String fileLink;
    /**
     * The numeric status and statusStr are stored separately, and neither setter updates the
     * other.
     */
    private int status;
    private String statusStr;
    private String userId;

    public int getFileFolder() {
        return fileFolder;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileLink() {
        return fileLink;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getUserId() {
        return userId;
    }

    public void setFileFolder(int fileFolder) {
        this.fileFolder = fileFolder;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileLink(String fileLink) {
        this.fileLink = fileLink;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
