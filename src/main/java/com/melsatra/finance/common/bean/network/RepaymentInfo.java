/*
 * Holds one loan's repayment details as a mutable bean: amounts, approved rates, contract links,
 * overdue state, plan identifiers and schedule fields. Values go in through the setters and come
 * back from the getters unchanged, with no conversion, validation or cross-checking in between.
 * Nothing here derives one field from another. Paired fields such as repayMode and repayModeStr,
 * or periodEndTime and periodEndTimeX, agree only if whoever fills the object sets both.
 */
package com.melsatra.finance.common.bean.network;

import java.io.Serializable;

/**
 * Implements Serializable but declares no serialVersionUID, so the JVM computes one from the class
 * shape. Adding, removing or retyping a field changes that value, and instances serialized before
 * the change then fail to deserialize.
 */
public class RepaymentInfo implements Serializable{
    /**
     * actualPayAmt : 还款实际支付金额
     * approvalAmt : 批复额度
     * approvalDayRate : 批复日利率
     * approvalMonthRate : 批复月利率
     * approvalYearRate : 批复年利率
     * contractType : 合同类型 0,署名合同 1，非署名合同
     * contractUrl : 合同地址
     * currentInterest : 当前利息
     * isOverdue : 是否逾期 0，不逾期 1，逾期
     * lastRepayTime : 上次还款时间
     * loanId : 主键ID
     * loanNo : 借据号
     * loanPeriodStr : 借款期数
     * periodEndTime : 借款结束时间
     * planId : 还款计划主键
     * planPayAmt : 计划还款金额合计
     * planPayInterest : 本期计划利息
     * planPayPenalty : 本期计划罚息
     * planPayPenaltyBreach : 本期计划违约金
     * planPayPrincipal : 本期计划本金
     * repayLimitDay : 每月还款日
     * repayMode : 还款方式 0，到期本息 1，按月还息到期还本 2，分期分息
     * repayModeStr : 还款方式
     */

    private String actualPayAmt;
    /**
     * Amounts and rates are kept as String, so their format, precision and units are whatever the
     * source supplied. A caller that needs arithmetic must parse them and handle null, which is
     * what an unset field holds.
     */
    private String approvalAmt;
    private String approvalDayRate;
    private String approvalMonthRate;
    private String approvalYearRate;
    /**
     * Primitive int, so an object that never had setContractType called reads 0. That is
     * indistinguishable from an explicit 0, which the code list above gives a meaning.
     */
    private int contractType;
    private String contractUrl;
    private String currentInterest;
    /**
     * Also a primitive int defaulting to 0, so a missing value reads the same as the explicit 0
     * code above. No range check limits it to the listed codes.
     */
    private int isOverdue;
    private String lastRepayTime;
    private String loanId;
    private String loanNo;
    private String loanPeriodStr;
    /**
     * Two further link strings alongside contractUrl. Each is stored and returned independently
     * and stays null until its setter runs.
     */
    private String loanSignUrl;
    private String middleSignUrl;
    /**
     * Numeric end time as a long that defaults to 0 when unset, with periodEndTimeX below as a
     * separate string form. Setting one does not update the other, and the class never formats or
     * parses between them.
     */
    private long periodEndTime;
    private String periodEndTimeX;
    private String planId;
    private String planPayAmt;
    private String planPayInterest;
    private String planPayPenalty;
    private String planPayPenaltyBreach;
    private String planPayPrincipal;
    /**
     * Day-of-month as a plain int with no bounds check, so 0 (unset) or any out-of-range value is
     * returned as given.
     */
    private int repayLimitDay;
    /**
     * The numeric code and the text in repayModeStr are independent. Changing the code through
     * setRepayMode leaves the previously set text in place.
     */
    private int repayMode;
    private String repayModeStr;

    /**
     * Getters return the stored value as is; for String fields that is the same reference, or null
     * if never set.
     */
    public String getActualPayAmt() {
        return actualPayAmt;
    }

    public String getApprovalAmt() {
        return approvalAmt;
    }

    public String getApprovalDayRate() {
        return approvalDayRate;
    }

    public String getApprovalMonthRate() {
        return approvalMonthRate;
    }

    public String getApprovalYearRate() {
        return approvalYearRate;
    }

    public int getContractType() {
        return contractType;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public String getCurrentInterest() {
        return currentInterest;
    }

    public int getIsOverdue() {
        return isOverdue;
    }

    public String getLastRepayTime() {
        return lastRepayTime;
    }

    public String getLoanId() {
        return loanId;
    }

    public String getLoanNo() {
        return loanNo;
    }

    public String getLoanPeriodStr() {
        return loanPeriodStr;
    }

    public String getLoanSignUrl() {
        return loanSignUrl;
    }

    public String getMiddleSignUrl() {
        return middleSignUrl;
    }

    public long getPeriodEndTime() {
        return periodEndTime;
    }

    public String getPeriodEndTimeX() {
        return periodEndTimeX;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanPayAmt() {
        return planPayAmt;
    }

    public String getPlanPayInterest() {
        return planPayInterest;
    }

    public String getPlanPayPenalty() {
        return planPayPenalty;
    }

    public String getPlanPayPenaltyBreach() {
        return planPayPenaltyBreach;
    }

    public String getPlanPayPrincipal() {
        return planPayPrincipal;
    }

    public int getRepayLimitDay() {
        return repayLimitDay;
    }

    public int getRepayMode() {
        return repayMode;
    }

    public String getRepayModeStr() {
        return repayModeStr;
    }

    /**
     * Setters assign directly with no null, format or range checks, so any value, including null,
     * replaces the previous one.
     */
    public void setActualPayAmt(String actualPayAmt) {
        this.actualPayAmt = actualPayAmt;
    }

    public void setApprovalAmt(String approvalAmt) {
        this.approvalAmt = approvalAmt;
    }

    public void setApprovalDayRate(String approvalDayRate) {
        this.approvalDayRate = approvalDayRate;
    }

    public void setApprovalMonthRate(String approvalMonthRate) {
        this.approvalMonthRate = approvalMonthRate;
    }

    public void setApprovalYearRate(String approvalYearRate) {
        this.approvalYearRate = approvalYearRate;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public void setCurrentInterest(String currentInterest) {
        this.currentInterest = currentInterest;
    }

    public void setIsOverdue(int isOverdue) {
        this.isOverdue = isOverdue;
    }

    public void setLastRepayTime(String lastRepayTime) {
        this.lastRepayTime = lastRepayTime;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public void setLoanNo(String loanNo) {
        this.loanNo = loanNo;
    }

    public void setLoanPeriodStr(String loanPeriodStr) {
        this.loanPeriodStr = loanPeriodStr;
    }

    public void setLoanSignUrl(String loanSignUrl) {
        this.loanSignUrl = loanSignUrl;
    }

    public void setMiddleSignUrl(String middleSignUrl) {
        this.middleSignUrl = middleSignUrl;
    }

    public void setPeriodEndTime(long periodEndTime) {
        this.periodEndTime = periodEndTime;
    }

    public void setPeriodEndTimeX(String periodEndTimeX) {
        this.periodEndTimeX = periodEndTimeX;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanPayAmt(String planPayAmt) {
        this.planPayAmt = planPayAmt;
    }

    public void setPlanPayInterest(String planPayInterest) {
        this.planPayInterest = planPayInterest;
    }

    public void setPlanPayPenalty(String planPayPenalty) {
        this.planPayPenalty = planPayPenalty;
    }

    public void setPlanPayPenaltyBreach(String planPayPenaltyBreach) {
        this.planPayPenaltyBreach = planPayPenaltyBreach;
    }

    public void setPlanPayPrincipal(String planPayPrincipal) {
        this.planPayPrincipal = planPayPrincipal;
    }

    public void setRepayLimitDay(int repayLimitDay) {
        this.repayLimitDay = repayLimitDay;
    }

    public void setRepayMode(int repayMode) {
        this.repayMode = repayMode;
    }

    public void setRepayModeStr(String repayModeStr) {
        this.repayModeStr = repayModeStr;
    }
}
