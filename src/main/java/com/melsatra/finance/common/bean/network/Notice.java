/*
 * Carries one announcement's id, title, body, publish time and status as plain get and set pairs,
 * with no logic between them. It is Serializable with no declared serialVersionUID, so any change
 * to its fields alters the serialized form of stored or passed instances.
 */
package com.melsatra.finance.common.bean.network;

import java.io.Serializable;

/**
 * 公告
 */
public class Notice implements Serializable {
    /**
     * 新闻内容
     */
    private String newsContent;
    /**
     * 新闻id
     */
    private String newsId;
    /**
     * 新闻发布时间
     */
    private long newsPubdate;
    /**
     * 新闻标题
     */
    private String newsTitle;
    /**
     * 公告状态
     */
    private String status;

    public String getNewsContent() {
        return newsContent;
    }

    public String getNewsId() {
        return newsId;
    }

    /**
     * newsPubdate is a primitive long, so an unset value reads as 0 rather than null.
     */
    public long getNewsPubdate() {
        return newsPubdate;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getStatus() {
        return status;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setNewsPubdate(long newsPubdate) {
        this.newsPubdate = newsPubdate;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
