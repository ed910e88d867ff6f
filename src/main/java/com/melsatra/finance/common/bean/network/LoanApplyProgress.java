/*
 * Records the times at which an application reached its stages, from audit and contract signing to
 * cancellation and last settlement, together with a new-or-renewal code and an overdue day count.
 * Each setter simply stores its value, so a stage never set reads as 0.
 */
package com.melsatra.finance.common.bean.network;

/**
 * 我的申请信息
 */
public class LoanApplyProgress {

    private long auditTime;//审核通过时间
    private long contractSignTime;//电子合同签署时间
    private long interestTime;//已计息
    private long lastRepayTime;//上笔结清时间
    private long loanCancelTime;//审核取消时间
    /**
     * Uses 0 for a new loan, which is also the value when this field is never set.
     */
    private int loanType;//是否续贷(0新借 1续贷)
    /**
     * An int day count; when unset it reads 0, the same as no overdue days.
     */
    private int overdueDays;//离最早逾期时间天数
    private long signingTime;//已签约/放款时间

    public long getAuditTime() {
        return auditTime;
    }

    public long getContractSignTime() {
        return contractSignTime;
    }

    public long getInterestTime() {
        return interestTime;
    }

    public long getLastRepayTime() {
        return lastRepayTime;
    }

    public long getLoanCancelTime() {
        return loanCancelTime;
    }

    public int getLoanType() {
        return loanType;
    }

    public int getOverdueDays() {
        return overdueDays;
    }

    public long getSigningTime() {
        return signingTime;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public void setContractSignTime(long contractSignTime) {
        this.contractSignTime = contractSignTime;
    }

    public void setInterestTime(long interestTime) {
        this.interestTime = interestTime;
    }

    public void setLastRepayTime(long lastRepayTime) {
        this.lastRepayTime = lastRepayTime;
    }

    public void setLoanCancelTime(long loanCancelTime) {
        this.loanCancelTime = loanCancelTime;
    }

    public void setLoanType(int loanType) {
        this.loanType = loanType;
    }

    public void setOverdueDays(int overdueDays) {
        this.overdueDays = overdueDays;
    }

    public void setSigningTime(long signingTime) {
        this.signingTime = signingTime;
    }
}
