/*
 * Pairs one page of loan application records with a Page object; the list getter returns the
 * stored reference, which stays null until set.
 */
package com.melsatra.finance.common.bean.network;

import java.util.List;

/**
 * 借款申请(record)
 */
public class MineLoanApply {

    private List<LoanApplyRecord> loanApplyList;
    private Page page;

    public List<LoanApplyRecord> getLoanApplyList() {
        return loanApplyList;
    }

    public Page getPage() {
        return page;
    }

    public void setLoanApplyList(List<LoanApplyRecord> loanApplyList) {
        this.loanApplyList = loanApplyList;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
