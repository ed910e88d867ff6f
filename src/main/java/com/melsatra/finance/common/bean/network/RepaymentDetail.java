/*
 * Holds one repayment entry with its planned total, principal and interest, its status and its
 * time, all as text. It is Serializable and every member is a plain setter or getter, so values,
 * the status included, are kept exactly as set and can only be compared as strings.
 */
package com.melsatra.finance.common.bean.network;

import java.io.Serializable;

/**
 * 还款计划
 */
public class RepaymentDetail implements Serializable {
    /**
     * "planPayTimestamp":1498118400000,
     * "response":1,
     * "repaymentStatus":0,
     * "planPayPrincipal":"100.00",
     * "planPayInterest":"20.00",
     * "planPayAmt":"120.00",
     * "overdueDays":"4"
     */
    private String planPayAmt;
    private String planPayInterest;
    private String planPayPrincipal;
    /**
     * repaymentStatus is a String here while RepayPlanDetail keeps its repaymentStatus as an int,
     * so code copying between them must convert.
     */
    private String repaymentStatus;
    private String repaymentTime;


    public String getPlanPayAmt() {
        return planPayAmt;
    }

    public String getPlanPayInterest() {
        return planPayInterest;
    }

    public String getPlanPayPrincipal() {
        return planPayPrincipal;
    }

    public String getRepaymentStatus() {
        return repaymentStatus;
    }

    public String getRepaymentTime() {
        return repaymentTime;
    }

    public void setPlanPayAmt(String planPayAmt) {
        this.planPayAmt = planPayAmt;
    }

    public void setPlanPayInterest(String planPayInterest) {
        this.planPayInterest = planPayInterest;
    }

    public void setPlanPayPrincipal(String planPayPrincipal) {
        this.planPayPrincipal = planPayPrincipal;
    }

    public void setRepaymentStatus(String repaymentStatus) {
        this.repaymentStatus = repaymentStatus;
    }

    public void setRepaymentTime(String repaymentTime) {
        this.repaymentTime = repaymentTime;
    }
}
