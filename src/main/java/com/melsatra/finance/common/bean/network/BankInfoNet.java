/*
 * Describes one bank card record linked to a user: account holder name and ID card, account
 * number, bank identity, icon address, limit, status and reserved mobile. All thirteen fields are
 * Strings with plain getters and setters and no validation, so values such as the limit and status
 * arrive as text and must be parsed or compared by the caller.
 */
package com.melsatra.finance.common.bean.network;

public class BankInfoNet {
    /**
     * The account-side identity fields are stored apart from the user-side ones below; nothing
     * here requires them to match.
     */
    private String accountIdcard;
    private String accountName;
    private String bankAccount;
    private String bankIconUrl;
    private String bankId;
    /**
     * Kept as text rather than a number, so any comparison against an amount needs parsing by the
     * caller.
     */
    private String bankLimit;
    private String bankName;
    private String bankNo;
    /**
     * Status is a free String; the class defines no set of allowed values.
     */
    private String bankStatus;
    private String reserveMobile;
    private String userId;
    private String userIdcard;
    private String userName;


    public String getAccountIdcard() {
        return accountIdcard;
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

    /**
     * bankId and bankNo are separate fields, and no link between them is enforced.
     */
    public String getBankId() {
        return bankId;
    }

    public String getBankLimit() {
        return bankLimit;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getBankStatus() {
        return bankStatus;
    }

    public String getReserveMobile() {
        return reserveMobile;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserIdcard() {
        return userIdcard;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccountIdcard(String accountIdcard) {
        this.accountIdcard = accountIdcard;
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

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankLimit(String bankLimit) {
        this.bankLimit = bankLimit;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setBankStatus(String bankStatus) {
        this.bankStatus = bankStatus;
    }

    public void setReserveMobile(String reserveMobile) {
        this.reserveMobile = reserveMobile;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserIdcard(String userIdcard) {
        this.userIdcard = userIdcard;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
