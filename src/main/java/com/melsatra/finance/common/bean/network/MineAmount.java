/*
 * Groups a user's credit-line figures with a page of loan records and a Page object. The list
 * getter returns the stored list itself, so changes made through it affect this object, and it is
 * null if never set.
 */
package com.melsatra.finance.common.bean.network;

import java.util.List;

/**
 * 我的信息--(額度)
 */
public class MineAmount{

    private List<LoanRecord> creditLoanList;//借款记录集合
    /**
     * The three quota values are independent strings; no sum relation between them is enforced
     * here.
     */
    private String creditQuota;//授信额度
    private Page page;
    private String usableQuota;//可用额度
    private String usedQuota;//已用额度

    public List<LoanRecord> getCreditLoanList() {
        return creditLoanList;
    }

    public String getCreditQuota() {
        return creditQuota;
    }

    public Page getPage() {
        return page;
    }

    public String getUsableQuota() {
        return usableQuota;
    }

    public String getUsedQuota() {
        return usedQuota;
    }

    public void setCreditLoanList(List<LoanRecord> creditLoanList) {
        this.creditLoanList = creditLoanList;
    }

    public void setCreditQuota(String creditQuota) {
        this.creditQuota = creditQuota;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setUsableQuota(String usableQuota) {
        this.usableQuota = usableQuota;
    }

    public void setUsedQuota(String usedQuota) {
        this.usedQuota = usedQuota;
    }
}
