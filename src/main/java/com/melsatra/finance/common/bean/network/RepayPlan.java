/*
 * Holds a repayment-plan summary: totals and remaining amounts as text, plus two lists of
 * RepayPlanDetail periods, repayList and repaymentList. Each member is a plain setter and getter
 * pair with nothing computed, so the remaining amounts are taken as supplied rather than summed
 * from the lists. The sample above shows negative values such as -0.00, so parsing code must
 * accept a leading minus sign.
 */
package com.melsatra.finance.common.bean.network;

import java.util.List;

/**
 * 还款计划
 */
public class RepayPlan {
    /**
     * 0.repayment {"overdueDays":"4","totalInterest":"20.00","isOverdue":1,"totalPrinciple":"120.00",
     * "remainPayAmt":"20.00","remainPayInterest":"-0.00","remainPayPrincipleAmt":"-0.00","penaltyAmount":"-100.00"}
     */
    private String remainInterestAmt;
    private String remainPayAmt;
    private String remainPayPenalty;
    private String remainPayPenaltyBreach;
    private String totalInterest;
    private String totalPayAmt;
    /**
     * repayList and repaymentList hold the same element type but are separate fields with separate
     * accessors; setting one leaves the other untouched, and either may be null.
     */
    private List<RepayPlanDetail> repayList;
    private List<RepayPlanDetail> repaymentList;

    public String getRemainInterestAmt() {
        return remainInterestAmt;
    }

    public String getRemainPayAmt() {
        return remainPayAmt;
    }

    public String getRemainPayPenalty() {
        return remainPayPenalty;
    }

    public String getRemainPayPenaltyBreach() {
        return remainPayPenaltyBreach;
    }

    public List<RepayPlanDetail> getRepayList() {
        return repayList;
    }

    public List<RepayPlanDetail> getRepaymentList() {
        return repaymentList;
    }

    public String getTotalInterest() {
        return totalInterest;
    }

    public String getTotalPayAmt() {
        return totalPayAmt;
    }

    public void setRemainInterestAmt(String remainInterestAmt) {
        this.remainInterestAmt = remainInterestAmt;
    }

    public void setRemainPayAmt(String remainPayAmt) {
        this.remainPayAmt = remainPayAmt;
    }

    public void setRemainPayPenalty(String remainPayPenalty) {
        this.remainPayPenalty = remainPayPenalty;
    }

    public void setRemainPayPenaltyBreach(String remainPayPenaltyBreach) {
        this.remainPayPenaltyBreach = remainPayPenaltyBreach;
    }

    public void setRepayList(List<RepayPlanDetail> repayList) {
        this.repayList = repayList;
    }

    public void setRepaymentList(List<RepayPlanDetail> repaymentList) {
        this.repaymentList = repaymentList;
    }

    public void setTotalInterest(String totalInterest) {
        this.totalInterest = totalInterest;
    }

    public void setTotalPayAmt(String totalPayAmt) {
        this.totalPayAmt = totalPayAmt;
    }
}
