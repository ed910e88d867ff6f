/*
 * Carries recharge details for one account: account id and name, bank card number, bank name, icon
 * address and limit, reserved mobile, plus planned pay and recharge amounts as doubles. It
 * implements Serializable so instances can be written with Java serialization, and it has plain
 * accessors for every field.
 */
package com.melsatra.finance.common.bean.network;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding, removing
 * or retyping a field changes it.
 */
public class HPRechargeData implements Serializable {

    private String accountId;
    private String accountName;
    private String bankAccount;
    private String bankIconUrl;
    /**
     * bankLimit is text while the two amounts are numeric, so comparing them needs parsing.
     */
    private String bankLimit;
    private String bankName;
    /**
     * The amounts are doubles, so values like 0.1 are binary approximations; they default to 0.0
     * when unset.
     */
    private double planPayAmt;
    private double rechargeAmt;
    private String reserveMobile;


    public String getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankIconUrl() {
        return bankIconUrl;
    }

    public String getBankLimit() {
        return bankLimit;
    }

    public String getBankName() {
        return bankName;
    }

    public double getPlanPayAmt() {
        return planPayAmt;
    }

    public double getRechargeAmt() {
        return rechargeAmt;
    }

    public String getReserveMobile() {
        return reserveMobile;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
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

    public void setBankLimit(String bankLimit) {
        this.bankLimit = bankLimit;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setPlanPayAmt(double planPayAmt) {
        this.planPayAmt = planPayAmt;
    }

    public void setRechargeAmt(double rechargeAmt) {
        this.rechargeAmt = rechargeAmt;
    }

    public void setReserveMobile(String reserveMobile) {
        this.reserveMobile = reserveMobile;
    }
}
