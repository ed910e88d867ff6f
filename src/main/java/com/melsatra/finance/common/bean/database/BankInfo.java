/*
 * LitePal model for one bank card record: bank id, status, card and phone numbers, bank name,
 * icon, limit, holder identity fields, an auth code, an agreement flag and a loan type tag.
 * Everything is read and written through plain getters and setters.
 */
package com.melsatra.finance.common.bean.database;

import org.litepal.crud.DataSupport;

/**
 * Extending DataSupport lets LitePal store each private field as a column of this class's table
 * and save or query rows through the inherited methods.
 */
public class BankInfo extends DataSupport {
    /**
     * No String field has an initializer, so every String getter returns null until its setter
     * runs.
     */
    private String bankId;
    private String bankStatus;
    private String bankCardNum;
    private String bankPhoneNum;
    private String openBankName;
    private String bankIconUrl;
    private String bankLimit;
    private String name;
    private String authCode;
    /**
     * Defaults to false. Its getter is isReadedAgreement and its setter is setReadedAgreement.
     */
    private boolean isReadedAgreement;

    /**
     * Four String columns declared on one line; IDCardNum and userIdcard are separate columns,
     * each with its own accessor pair.
     */
    private String IDCardNum, userIdcard, accountName, userName;

    //类型
    private String loanType;

    public String getAccountName() {
        return accountName;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public String getBankIconUrl() {
        return bankIconUrl;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankLimit() {
        return bankLimit;
    }

    public String getBankPhoneNum() {
        return bankPhoneNum;
    }

    public String getBankStatus() {
        return bankStatus;
    }

    public String getIDCardNum() {
        return IDCardNum;
    }

    /**
     * loanType is a plain String tag, like the loanType column on the other record classes in this
     * package.
     */
    public String getLoanType() {
        return loanType;
    }

    public String getName() {
        return name;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public String getUserIdcard() {
        return userIdcard;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Returns false for a row whose flag was never set.
     */
    public boolean isReadedAgreement() {
        return isReadedAgreement;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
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

    public void setBankPhoneNum(String bankPhoneNum) {
        this.bankPhoneNum = bankPhoneNum;
    }

    public void setBankStatus(String bankStatus) {
        this.bankStatus = bankStatus;
    }

    /**
     * Setters store the value as given, with no trimming, format check or null check.
     */
    public void setIDCardNum(String IDCardNum) {
        this.IDCardNum = IDCardNum;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    /**
     * The parameter name drops the "is" prefix, but it writes the isReadedAgreement field.
     */
    public void setReadedAgreement(boolean readedAgreement) {
        isReadedAgreement = readedAgreement;
    }

    public void setUserIdcard(String userIdcard) {
        this.userIdcard = userIdcard;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
