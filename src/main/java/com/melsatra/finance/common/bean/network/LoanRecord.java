/*
 * Holds one credit-line loan entry, with its approved amount as text and its application time as a
 * long that reads 0 if never set; MineAmount keeps a list of these.
 */
package com.melsatra.finance.common.bean.network;

/**
 * 借款记录 record
 */
public class LoanRecord {

    private String approvalAmt;//核准金额
    private long createTime;//申请时间

    public String getApprovalAmt() {
        return approvalAmt;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setApprovalAmt(String approvalAmt) {
        this.approvalAmt = approvalAmt;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
