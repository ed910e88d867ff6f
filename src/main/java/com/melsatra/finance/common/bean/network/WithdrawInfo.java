/*
 * Holds the data for a withdrawal: receiving bank account details, loan and fee amounts, the
 * withdrawal amount and limit, and whether a password has been set. Each value passes through its
 * getter and setter without checks.
 */
package com.melsatra.finance.common.bean.network;

public class WithdrawInfo {
    private String accountName;
    private String bankAccount;
    private String bankIconUrl;
    private String bankName;
    /**
     * With the getter isSetPasswd() and the setter setSetPasswd(), bean introspection names this
     * property setPasswd, while field-based mapping sees the name isSetPasswd. Renaming either
     * side changes which key binds. It defaults to false when unset.
     */
    private boolean isSetPasswd;
    /**
     * Amounts and the limit are strings, so comparing withDrawAmt with withDrawLimit requires
     * parsing both and handling null.
     */
    private String loanAmt;
    private String loanFeeAmt;
    private String withDrawAmt;
    private String withDrawLimit;

    public String getAccountName() {
        return accountName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankIconUrl() {
        return bankIconUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public String getLoanAmt() {
        return loanAmt;
    }

    public String getLoanFeeAmt() {
        return loanFeeAmt;
    }

    public String getWithDrawAmt() {
        return withDrawAmt;
    }

    public String getWithDrawLimit() {
        return withDrawLimit;
    }

    public boolean isSetPasswd() {
        return isSetPasswd;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankIconUrl(String bankIconUrl) {
        this.bankIconUrl = bankIconUrl;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setLoanAmt(String loanAmt) {
        this.loanAmt = loanAmt;
    }

    public void setLoanFeeAmt(String loanFeeAmt) {
        this.loanFeeAmt = loanFeeAmt;
    }

    public void setSetPasswd(boolean setPasswd) {
        isSetPasswd = setPasswd;
    }

    public void setWithDrawAmt(String withDrawAmt) {
        this.withDrawAmt = withDrawAmt;
    }

    public void setWithDrawLimit(String withDrawLimit) {
        this.withDrawLimit = withDrawLimit;
    }
}
