/*
 * Describes one period of a repayment plan: its period number, status and overdue flags as ints,
 * its end time as a long, and the planned principal, interest, service, penalty and total amounts
 * as text. Values pass straight through plain setters and getters, and nothing here checks that
 * planPayAmt equals the sum of its parts, as in the sample where 100.00 principal plus 20.00
 * interest gives 120.00.
 */
package com.melsatra.finance.common.bean.network;

public class RepayPlanDetail {

    /**
     * 1.loanIssue {"planPeriod":1,"planPayDate":1498118400000,"isOverdue":0,"repaymentStatus":0,
     * "planPayPrincipal":"100.00","planPayInterest":"20.00","planPayAmt":"120.00","overdueDays":"4"}
     */
    private int isOverdue;
    private int overdueDays;
    /**
     * periodEndTime is a long that defaults to 0 when unset and is stored as given, with no unit
     * or time zone conversion here.
     */
    private long periodEndTime;
    private String planPayAmt;
    private String planPayInterest;
    private String planPayPenalty;
    private String planPayPenaltyBreach;
    private String planPayPrincipal;
    private String planPayService;
    /**
     * planPeriod numbers the period within the plan; nothing here ensures the numbers in a list
     * are unique or ordered.
     */
    private int planPeriod;
    private int repaymentStatus;

    public int getIsOverdue() {
        return isOverdue;
    }

    public int getOverdueDays() {
        return overdueDays;
    }

    public long getPeriodEndTime() {
        return periodEndTime;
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

    public String getPlanPayService() {
        return planPayService;
    }

    public int getPlanPeriod() {
        return planPeriod;
    }

    public int getRepaymentStatus() {
        return repaymentStatus;
    }

    public void setIsOverdue(int isOverdue) {
        this.isOverdue = isOverdue;
    }

    public void setOverdueDays(int overdueDays) {
        this.overdueDays = overdueDays;
    }

    public void setPeriodEndTime(long periodEndTime) {
        this.periodEndTime = periodEndTime;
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

    public void setPlanPayService(String planPayService) {
        this.planPayService = planPayService;
    }

    public void setPlanPeriod(int planPeriod) {
        this.planPeriod = planPeriod;
    }

    public void setRepaymentStatus(int repaymentStatus) {
        this.repaymentStatus = repaymentStatus;
    }
}
