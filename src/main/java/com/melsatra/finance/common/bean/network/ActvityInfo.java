/*
 * Carries the descriptive fields of one activity: identifiers, names, texts, link and image
 * addresses, plus start and end values held as long numbers. Every field is set and read through a
 * matching accessor with no checks, so an unset string reads as null and an unset date as 0.
 */
package com.melsatra.finance.common.bean.network;

public class ActvityInfo {
    /**
     * Kept separately from imgUrl; the two image addresses are independent fields, and setting one
     * never changes the other.
     */
    private String actImgUrl;
    private String activityId;
    private String activityLink;
    private String activityName;
    private String activityTitle;
    private String activityTxt;
    private String activityType;
    /**
     * Stored as a raw long; nothing here relates it to startDate, so an end before the start is
     * accepted as given.
     */
    private long endDate;
    private String imgUrl;
    private String shareLink;
    /**
     * Defaults to 0 until setStartDate is called, which a caller cannot tell apart from an
     * explicit zero.
     */
    private long startDate;

    public String getActImgUrl() {
        return actImgUrl;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityLink() {
        return activityLink;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getActivityTxt() {
        return activityTxt;
    }

    public String getActivityType() {
        return activityType;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShareLink() {
        return shareLink;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setActImgUrl(String actImgUrl) {
        this.actImgUrl = actImgUrl;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityLink(String activityLink) {
        this.activityLink = activityLink;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setActivityTxt(String activityTxt) {
        this.activityTxt = activityTxt;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }
}
