/*
 * Describes one past loan application in a list, with its approved and requested amounts, rates,
 * term, repayment method and status. It implements Serializable, so a record can go through Java
 * serialization, and every field is a String or a primitive. Getters and setters only store and
 * return values. MineLoanApply holds a list of these alongside a Page object.
 */
package com.melsatra.finance.common.bean.network;

import java.io.Serializable;

/**
 * 借款申请 record
 */
public class LoanApplyRecord implements Serializable {

    /**
     * Text, while the approval rates below are doubles, so the two kinds of rate need different
     * handling before display.
     */
    private String accManageRate;//账户管理费
    /**
     * A text amount, unlike approvalDayRate, so it must be parsed before any arithmetic.
     */
    private String approvalAmt;//核准金额
    /**
     * The three approval rates are independent doubles; nothing here derives one from another, so
     * a monthly rate of 0.015 is not checked against the daily or yearly value.
     */
    private double approvalDayRate;//日利率
    private double approvalMonthRate;//月利率
    private double approvalYearRate;//年利率
    /**
     * A String here, whereas LoanApplyInfo keeps the channel as an int, so moving a value between
     * the two needs parsing.
     */
    private String channelType;//资金渠道
    /**
     * A String code here but an int in LoanApplyInfo, so the values are compared as "0" and "1".
     */
    private String contractSignStatus;//电子合同签署状态(0未签、1已签)
    /**
     * Reads 0 if never set.
     */
    private long createTime;//申请时间
    private String loanAmt;//借款金额
    private String loanApplyStatus;//借款状态(1待分配、2待受理、3待审核、4审核中、5通过、6不通过、7审核取消、8已结息、9已放款、10申请失败)
    /**
     * A separate text field that is not computed from loanApplyStatus, so the two agree only if
     * both are set together.
     */
    private String loanApplyStatusStr;
    /**
     * loanId and loanNo are distinct identifiers; neither is derived from the other.
     */
    private String loanId;//借款编号（合同编号）
    private String loanNo;//签约时资方渠道使用方编号
    /**
     * Paired with loanPeriodUnit the same way as in LoanApplyInfo.
     */
    private int loanPeriod;//借款期限
    private String loanPeriodStr;//期限（含单位，供直接展示）
    private String loanPeriodUnit;//期限单位(M:月、D:天)
    private String repayMode;//还款方式编码
    private String repayModeStr;//还款方式名称
    private String serviceRate;//服务费率

    public String getAccManageRate() {
        return accManageRate;
    }

    public String getApprovalAmt() {
        return approvalAmt;
    }

    public double getApprovalDayRate() {
        return approvalDayRate;
    }

    public double getApprovalMonthRate() {
        return approvalMonthRate;
    }

    public double getApprovalYearRate() {
        return approvalYearRate;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getContractSignStatus() {
        return contractSignStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getLoanAmt() {
        return loanAmt;
    }

    public String getLoanApplyStatus() {
        return loanApplyStatus;
    }

    public String getLoanApplyStatusStr() {
        return loanApplyStatusStr;
    }

    public String getLoanId() {
        return loanId;
    }

    public String getLoanNo() {
        return loanNo;
    }

    public int getLoanPeriod() {
        return loanPeriod;
    }

    public String getLoanPeriodStr() {
        return loanPeriodStr;
    }

    public String getLoanPeriodUnit() {
        return loanPeriodUnit;
    }

    public String getRepayMode() {
        return repayMode;
    }

    public String getRepayModeStr() {
        return repayModeStr;
    }

    public String getServiceRate() {
        return serviceRate;
    }

    public void setAccManageRate(String accManageRate) {
        this.accManageRate = accManageRate;
    }

    public void setApprovalAmt(String approvalAmt) {
        this.approvalAmt = approvalAmt;
    }

    public void setApprovalDayRate(double approvalDayRate) {
        this.approvalDayRate = approvalDayRate;
    }

    public void setApprovalMonthRate(double approvalMonthRate) {
        this.approvalMonthRate = approvalMonthRate;
    }

    public void setApprovalYearRate(double approvalYearRate) {
        this.approvalYearRate = approvalYearRate;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setContractSignStatus(String contractSignStatus) {
        this.contractSignStatus = contractSignStatus;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setLoanAmt(String loanAmt) {
        this.loanAmt = loanAmt;
    }

    public void setLoanApplyStatus(String loanApplyStatus) {
        this.loanApplyStatus = loanApplyStatus;
    }

    public void setLoanApplyStatusStr(String loanApplyStatusStr) {
        this.loanApplyStatusStr = loanApplyStatusStr;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public void setLoanNo(String loanNo) {
        this.loanNo = loanNo;
    }

    public void setLoanPeriod(int loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public void setLoanPeriodStr(String loanPeriodStr) {
        this.loanPeriodStr = loanPeriodStr;
    }

    public void setLoanPeriodUnit(String loanPeriodUnit) {
        this.loanPeriodUnit = loanPeriodUnit;
    }

    public void setRepayMode(String repayMode) {
        this.repayMode = repayMode;
    }

    public void setRepayModeStr(String repayModeStr) {
        this.repayModeStr = repayModeStr;
    }

    public void setServiceRate(String serviceRate) {
        this.serviceRate = serviceRate;
    }
}
