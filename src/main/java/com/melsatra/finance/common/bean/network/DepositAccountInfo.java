/*
 * Holds an account's id, real name, available amount as text and a trade-password flag.
 */
package com.melsatra.finance.common.bean.network;

public class DepositAccountInfo {
    private String accountId;
    private String realName;
    /**
     * The available amount is a String, so callers parse it themselves.
     */
    private String availAmt;
    /**
     * The accessors are named isTradePassword and setTradePassword, so accessor-based mapping sees
     * the property tradePassword, not isTradePassword.
     */
    private boolean isTradePassword;


    public String getAccountId() {
        return accountId;
    }

    public String getAvailAmt() {
        return availAmt;
    }

    public String getRealName() {
        return realName;
    }

    public boolean isTradePassword() {
        return isTradePassword;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAvailAmt(String availAmt) {
        this.availAmt = availAmt;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setTradePassword(boolean tradePassword) {
        isTradePassword = tradePassword;
    }
}
