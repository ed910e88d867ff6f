/*
 * Holds a user's account summary: balances and fund totals as doubles, loan and repayment counts
 * and amounts as text, credit-line figures and basic identity. Getters and setters just store and
 * return values, and no total is computed from its parts. It implements Serializable, and every
 * field is a String or a double.
 */
package com.melsatra.finance.common.bean.network;

import java.io.Serializable;

/**
 * 我的信息--(基本信息)
 */
public class MineInfo implements Serializable {

    /**
     * Available and frozen balances are separate doubles; fundTotalAmt is not computed from them
     * here, so they agree only if the data sets them that way.
     */
    private double actAvalibleAmt;//账户余额
    private double actFreezingAmt;//账户冻结金额
    private String creditQuota;//授信额度
    private double fundTotalAmt;//资金账户总金额
    /**
     * The counts and amounts below are strings, so compare them numerically only after parsing; as
     * text, "10" sorts before "9".
     */
    private String loanAmt;//历史总借
    private String loanNumber;//历史总借笔数
    private String pendiNumber;//未清笔数
    /**
     * The only field with an initializer: a fresh object reports "0.0" rather than null, so
     * display code sees a zero amount before any value is set, while the other String fields start
     * as null.
     */
    private String repayAmt = "0.0";//待还款金额
    private String repayNumber;//待还款期数
    private String settleNumber;//已体现笔数
    private String usableQuota;//可用额度
    private String usedQuota;//已用额度
    private String userName;//使用姓名
    private String userPhone;//手机号
    /**
     * Only codes 00, 01 and 02 are listed; the value is text, so the leading zero matters and "1"
     * does not equal "01".
     */
    private String userType;//使用者角色类型（00普通用户、01业务员、02业务经理）
    private double wyjrAvailAmt;//资产管理公司总金额

    public double getActAvalibleAmt() {
        return actAvalibleAmt;
    }

    public double getActFreezingAmt() {
        return actFreezingAmt;
    }

    public String getCreditQuota() {
        return creditQuota;
    }

    public double getFundTotalAmt() {
        return fundTotalAmt;
    }

    public String getLoanAmt() {
        return loanAmt;
    }

    public String getLoanNumber() {
        return loanNumber;
    }

    public String getPendiNumber() {
        return pendiNumber;
    }

    public String getRepayAmt() {
        return repayAmt;
    }

    public String getRepayNumber() {
        return repayNumber;
    }

    public String getSettleNumber() {
        return settleNumber;
    }

    public String getUsableQuota() {
        return usableQuota;
    }

    public String getUsedQuota() {
        return usedQuota;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserType() {
        return userType;
    }

    public double getWyjrAvailAmt() {
        return wyjrAvailAmt;
    }

    public void setActAvalibleAmt(double actAvalibleAmt) {
        this.actAvalibleAmt = actAvalibleAmt;
    }

    public void setActFreezingAmt(double actFreezingAmt) {
        this.actFreezingAmt = actFreezingAmt;
    }

    public void setCreditQuota(String creditQuota) {
        this.creditQuota = creditQuota;
    }

    public void setFundTotalAmt(double fundTotalAmt) {
        this.fundTotalAmt = fundTotalAmt;
    }

    public void setLoanAmt(String loanAmt) {
        this.loanAmt = loanAmt;
    }

    public void setLoanNumber(String loanNumber) {
        this.loanNumber = loanNumber;
    }

    public void setPendiNumber(String pendiNumber) {
        this.pendiNumber = pendiNumber;
    }

    public void setRepayAmt(String repayAmt) {
        this.repayAmt = repayAmt;
    }

    public void setRepayNumber(String repayNumber) {
        this.repayNumber = repayNumber;
    }

    public void setSettleNumber(String settleNumber) {
        this.settleNumber = settleNumber;
    }

    public void setUsableQuota(String usableQuota) {
        this.usableQuota = usableQuota;
    }

    public void setUsedQuota(String usedQuota) {
        this.usedQuota = usedQuota;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setWyjrAvailAmt(double wyjrAvailAmt) {
        this.wyjrAvailAmt = wyjrAvailAmt;
    }
}
