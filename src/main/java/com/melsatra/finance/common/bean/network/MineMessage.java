/*
 * Carries one page of messages in two lists, one of Message entries and one of Notice entries,
 * with one shared Page object. Each list is returned as stored and is null until set, and neither
 * list is built from the other.
 */
package com.melsatra.finance.common.bean.network;

import java.util.List;

/**
 * 我的消息（显示系统消息，交易消息）
 */
public class MineMessage{

    private List<Message> messageList;
    private List<Notice> newsInfoList;
    private Page page;

    public List<Message> getMessageList() {
        return messageList;
    }

    public List<Notice> getNewsInfoList() {
        return newsInfoList;
    }

    public Page getPage() {
        return page;
    }

    public void setMessageList(List<Message> messageList) {
        this.messageList = messageList;
    }

    public void setNewsInfoList(List<Notice> newsInfoList) {
        this.newsInfoList = newsInfoList;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
