/*
 * Holds one page of a user's repayment summary: a list of per-loan RepaymentInfo entries, paging
 * data in Page, and totals for planned, actual and minimum repayment. Every field is filled and
 * read only through its plain setter and getter, with no checks or derived values, so a null or
 * empty list reaches callers unchanged. Amounts are kept as text, as in the sample above, so any
 * sum or comparison needs parsing first.
 */
package com.melsatra.finance.common.bean.network;

import java.util.List;

/**
 * 我的账户-贷后管理-还款中、全部贷后管理
 */
public class MineRepay {
    /**
     * loanRepayList : [{"loanId":"1","repayStatus":"1","overdueDays":"1","repayTime":"2017-07-07 22:00","productName":"工资贷1","isOverdue":"1","isExceed":"1","planPayAmt":"0.00"},{"loanId":"2","repayStatus":"2","overdueDays":"3","repayTime":"2017-07-07 23:00","productName":"工资贷2","isOverdue":"1","isExceed":"1","planPayAmt":"1000.00"},{"loanId":"3","repayStatus":"0","overdueDays":"8","repayTime":"2017-07-08 09:00","productName":"工资贷3","isOverdue":"0","isExceed":"0","planPayAmt":"100000.00"}]
     * page : {"current":0,"pageCount":"1","total":"3"}
     * totalActualPayAmt :
     * minRepayAmt : 2000.00
     * totalPlanPayAmt : 3000.00
     */

    private String                   minRepayAmt;
    private Page                     page;
    /**
     * repayLockLimit has no key in the sample above, so when a response leaves it out the field
     * stays null.
     */
    private String                   repayLockLimit;
    private String                   totalActualPayAmt;
    private String                   totalPlanPayAmt;
    private List<RepaymentInfo> loanRepayList;

    public String getMinRepayAmt() {
        return minRepayAmt;
    }

    public Page getPage() {
        return page;
    }

    public String getRepayLockLimit() {
        return repayLockLimit;
    }

    /**
     * The accessors use the name repaymentList while the field and the sample key are
     * loanRepayList, so a mapper that binds by field name and one that binds by accessor name look
     * for different keys.
     */
    public List<RepaymentInfo> getRepaymentList() {
        return loanRepayList;
    }

    public String getTotalActualPayAmt() {
        return totalActualPayAmt;
    }

    public String getTotalPlanPayAmt() {
        return totalPlanPayAmt;
    }

    public void setMinRepayAmt(String minRepayAmt) {
        this.minRepayAmt = minRepayAmt;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setRepayLockLimit(String repayLockLimit) {
        this.repayLockLimit = repayLockLimit;
    }

    public void setRepaymentList(List<RepaymentInfo> loanRepayList) {
        this.loanRepayList = loanRepayList;
    }

    public void setTotalActualPayAmt(String totalActualPayAmt) {
        this.totalActualPayAmt = totalActualPayAmt;
    }

    public void setTotalPlanPayAmt(String totalPlanPayAmt) {
        this.totalPlanPayAmt = totalPlanPayAmt;
    }

}
