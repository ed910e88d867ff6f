/*
 * Carries what a repayment screen shows for one plan: the linked account and bank card, the bank
 * limit, the amounts due split into principal, interest, service and penalties, and flags for
 * overdue status, recharge need and approval. It is Serializable with no declared
 * serialVersionUID, so it can be passed whole through Java serialization and any field change
 * alters its serialized form. Every member is a plain setter or getter with no logic, so amounts
 * stay text and sums are never checked here.
 */
package com.melsatra.finance.common.bean.network;

import java.io.Serializable;

/**
 * 还款页面信息
 */
public class RepayRechargeInfo implements Serializable {
    /**
     * bankName : 平安银行
     * bankAccount : 62****1234
     * rechargeAmt : 0
     * sufficient : 0
     * planPayAmt : 200
     * bankLimit : 1000000
     * {"accountId":"100001","accountName":"李四","bankAccount":"*00000","bankIconUrl":"","bankLimit":"3333230.0000","bankName":"\
     * u5305\u5546\u94f6\u884c","isOverdue":"0","needRecharge":"0","planId":"12","planPayAmt":"0",
     * "planPayInterest":"0.00","planPayPenalty":"0.00","planPayPenaltyBreach":"0.00","planPayPrincipal":"0.00",
     * "planPayService":"0.00","rechargeAmt":"0","repayMode":1,"reserveMobile":"138****0000"}
     */

    private String accountId;
    private String accountName;
    /**
     * bankAccount and reserveMobile hold text as supplied; the sample shows them already masked
     * with asterisks, and nothing here masks or unmasks them.
     */
    private String bankAccount;
    private String bankIconUrl;
    /**
     * bankLimit is text that may carry several decimal places, as in the sample, so compare it
     * with planPayAmt only after parsing both.
     */
    private String bankLimit;
    private String bankName;
    /**
     * isApproval is read by isApproval() and written by setApproval(), so JavaBeans-style tools
     * name the property approval rather than isApproval; as a primitive boolean it defaults to
     * false.
     */
    private boolean isApproval;
    private int isOverdue;
    /**
     * needRecharge is an int flag, 0 in the sample, and as a primitive it also reads 0 when unset.
     */
    private int needRecharge;
    private String planId;
    private String planPayAmt;
    private String planPayInterest;
    private String planPayPenalty;
    private String planPayPenaltyBreach;
    private String planPayPrincipal;
    private String planPayService;
    /**
     * rechargeAmt is text kept apart from planPayAmt; nothing here derives one from the other.
     */
    private String rechargeAmt;
    /**
     * repayMode is an int here while ProductDetail stores its repayMode as text, so code moving a
     * value between them must convert it.
     */
    private int repayMode;
    private String repayModeStr;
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

    public int getIsOverdue() {
        return isOverdue;
    }

    public int getNeedRecharge() {
        return needRecharge;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanPayAmt() {
        return planPayAmt;
    }

    public String getPlanPayInterest() {
        return planPayInterest;
    }

    public String getPlanPayPenalty() {
        return planPayPenalty;
    }

    public String getPlanPayPenaltyBreach() {
        return planPayPenaltyBreach;
    }

    public String getPlanPayPrincipal() {
        return planPayPrincipal;
    }

    public String getPlanPayService() {
        return planPayService;
    }

    public String getRechargeAmt() {
        return rechargeAmt;
    }

    public int getRepayMode() {
        return repayMode;
    }

    public String getRepayModeStr() {
        return repayModeStr;
    }

    public String getReserveMobile() {
        return reserveMobile;
    }

    public boolean isApproval() {
        return isApproval;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * The parameter is named approval and assigned to isApproval without this, which works because
     * the two names differ.
     */
    public void setApproval(boolean approval) {
        isApproval = approval;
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

    public void setIsOverdue(int isOverdue) {
        this.isOverdue = isOverdue;
    }

    public void setNeedRecharge(int needRecharge) {
        this.needRecharge = needRecharge;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanPayAmt(String planPayAmt) {
        this.planPayAmt = planPayAmt;
    }

    public void setPlanPayInterest(String planPayInterest) {
        this.planPayInterest = planPayInterest;
    }

    public void setPlanPayPenalty(String planPayPenalty) {
        this.planPayPenalty = planPayPenalty;
    }

    public void setPlanPayPenaltyBreach(String planPayPenaltyBreach) {
        this.planPayPenaltyBreach = planPayPenaltyBreach;
    }

    public void setPlanPayPrincipal(String planPayPrincipal) {
        this.planPayPrincipal = planPayPrincipal;
    }

    public void setPlanPayService(String planPayService) {
        this.planPayService = planPayService;
    }

    public void setRechargeAmt(String rechargeAmt) {
        this.rechargeAmt = rechargeAmt;
    }

    public void setRepayMode(int repayMode) {
        this.repayMode = repayMode;
    }

    public void setRepayModeStr(String repayModeStr) {
        this.repayModeStr = repayModeStr;
    }

    public void setReserveMobile(String reserveMobile) {
        this.reserveMobile = reserveMobile;
    }
}
