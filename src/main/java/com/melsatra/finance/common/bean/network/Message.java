/*
 * Holds one text message entry: its id, type code and readable type name, content, target phone,
 * send time and handling status. Values are stored as given, with sendTime reading 0 and the
 * strings null until set. MineMessage keeps a list of these.
 */
package com.melsatra.finance.common.bean.network;

/**
 * 消息
 */
public class Message{

    private String phone;//手机号
    /**
     * A String status with no fixed code set in this class, so any value is accepted.
     */
    private String readStatus;//处理状态
    private long sendTime;//发送时间
    private String smsContext;//短信内容
    private String smsId;//短信流水号
    /**
     * smsType and smsTypeCn are set independently; nothing here maps the code to its readable
     * name.
     */
    private String smsType;//短信类型
    private String smsTypeCn;//短信类型中文表述

    public String getPhone() {
        return phone;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public long getSendTime() {
        return sendTime;
    }

    public String getSmsContext() {
        return smsContext;
    }

    public String getSmsId() {
        return smsId;
    }

    public String getSmsType() {
        return smsType;
    }

    public String getSmsTypeCn() {
        return smsTypeCn;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSmsContext(String smsContext) {
        this.smsContext = smsContext;
    }

    public void setSmsId(String smsId) {
        this.smsId = smsId;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }

    public void setSmsTypeCn(String smsTypeCn) {
        this.smsTypeCn = smsTypeCn;
    }
}
