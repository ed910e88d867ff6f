/*
 * Holds the user session state for the whole process in one lazily created object. This covers a
 * token, identity strings, quota amounts as text, account flags, message and notice data, and
 * integer status codes. Screens write each value through its setter and read it back through its
 * getter. Nothing here checks, converts or clears values, so the last write wins and old data
 * remains until overwritten.
 */
package com.melsatra.finance.common.manager;

import com.melsatra.finance.common.bean.network.Notice;

public class SessionState {
    private static SessionState instance;

    /**
     * Strings start null, booleans false and ints 0; nothing resets them, so clearing the session
     * means calling each setter with these defaults.
     */
    private String token;
    private String realName;
    private String userId;
    /**
     * Quota amounts are kept as text exactly as received, so comparing used against credit quota
     * needs parsing by the caller.
     */
    private String usedQuota;
    private String creditQuota;
    private String userLoginName;
    private String userMobile;
    private String usableQuota;
    /**
     * Each flag reads false until its setter is called, so a screen that checks before data loads
     * sees, for example, no bank card bound.
     */
    private boolean tradePasswordSet;
    private boolean needOpenAccount;
    private boolean messageUnread;
    private boolean showRecommendReward;
    private boolean showMyPerformance;
    private boolean bankCardBound;
    /**
     * Held by reference as passed to setNotice, and null until set.
     */
    private Notice notice;
    /**
     * These integer codes are stored and returned as given with no range check, so their meaning
     * comes from whoever sets them.
     */
    private int needWithdraw;
    private int messageType;
    private int fundChannelType;
    private int userSex;
    private int loanType;
    private int loanApplyStatus;

    /**
     * Double-checked lazy creation: the second null test inside the lock makes two threads racing
     * on the first call still share one object.
     */
    public static SessionState getInstance() {
        if (instance == null) {
            synchronized (SessionState.class) {
                if (instance == null) {
                    instance = new SessionState();
                }
            }
        }
        return instance;
    }

    public void setShowRecommendReward(boolean showRecommendReward) {
        this.showRecommendReward = showRecommendReward;
    }

    public boolean isTradePasswordSet() {
        return tradePasswordSet;
    }

    public void setTradePasswordSet(boolean tradePasswordSet) {
        this.tradePasswordSet = tradePasswordSet;
    }

    public boolean isBankCardBound() {
        return bankCardBound;
    }

    public void setBankCardBound(boolean bankCardBound) {
        this.bankCardBound = bankCardBound;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public boolean isNeedOpenAccount() {
        return needOpenAccount;
    }

    public boolean isMessageUnread() {
        return messageUnread;
    }

    public void setNeedOpenAccount(boolean needOpenAccount) {
        this.needOpenAccount = needOpenAccount;
    }

    public void setMessageUnread(boolean messageUnread) {
        this.messageUnread = messageUnread;
    }

    /**
     * Replaces the token in place; later getToken calls see the new value, but copies a caller
     * already holds do not change.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserLoginName(String userLoginName) {
        this.userLoginName = userLoginName;
    }

    public void setUsableQuota(String usableQuota) {
        this.usableQuota = usableQuota;
    }


    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getCreditQuota() {
        return creditQuota;
    }

    public String getUsableQuota() {
        return usableQuota;
    }


    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setLoanType(int loanType) {
        this.loanType = loanType;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public void setLoanApplyStatus(int loanApplyStatus) {
        this.loanApplyStatus = loanApplyStatus;
    }

    public int getLoanType() {
        return loanType;
    }

    public int getUserSex() {
        return userSex;
    }

    public int getLoanApplyStatus() {
        return loanApplyStatus;
    }

    public void setUsedQuota(String usedQuota) {
        this.usedQuota = usedQuota;
    }

    public void setCreditQuota(String creditQuota) {
        this.creditQuota = creditQuota;
    }


    public int getFundChannelType() {
        return fundChannelType;
    }

    public void setFundChannelType(int fundChannelType) {
        this.fundChannelType = fundChannelType;
    }

    public int getNeedWithdraw() {
        return needWithdraw;
    }

    public void setNeedWithdraw(int needWithdraw) {
        this.needWithdraw = needWithdraw;
    }

    public boolean isShowRecommendReward() {
        return showRecommendReward;
    }

    public boolean isShowMyPerformance() {
        return showMyPerformance;
    }

    public void setShowMyPerformance(boolean showMyPerformance) {
        this.showMyPerformance = showMyPerformance;
    }


    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public Notice getNotice() {
        return notice;
    }

    public void setNotice(Notice notice) {
        this.notice = notice;
    }
}
