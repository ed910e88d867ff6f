/*
 * Describes one lending option: its period, repayment mode and rates, with several values kept
 * beside a display string. Rates and the period count are held as text while loanPeriodUnit is an
 * int. All fields pass through plain setters and getters with nothing derived, so the text forms
 * such as loanPeriodStr are never rebuilt from loanPeriod and loanPeriodUnit.
 */
package com.melsatra.finance.common.bean.network;

/**
 * 产品信息
 */
public class ProductDetail {

    /**productDetail
     * [{"productId":"ds","prdDtlId":"14","accManageRate":"10","serviceRate":"12","dayRate":"11","repayMode":"4",
     * "repayModeStr":"等额本息","loanPeriod":"2","loanPeriodUnit":1,"loanPeriodStr":"2个月","loanPeriodUnitStr":"月","yearRate":"23"}]
     */

    private String accManageRate;
    /**
     * The rate fields hold numbers as text, bare values such as 10 and 23 in the sample, with no
     * scaling applied here; callers parse them before any arithmetic.
     */
    private String dayRate;
    private String loanPeriod;
    private String loanPeriodStr;
    /**
     * loanPeriodUnit is a primitive int, so a missing value reads as 0 and cannot be told apart
     * from a 0 that was actually set.
     */
    private int    loanPeriodUnit;
    private String loanPeriodUnitStr;
    private String prdDtlId;
    private String productId;
    /**
     * repayMode holds the mode code as text and repayModeStr its display label; the two are set
     * separately, so updating one does not change the other.
     */
    private String repayMode;
    private String repayModeStr;
    private String serviceRate;
    private String yearRate;

    public String getAccManageRate() {
        return accManageRate;
    }

    public String getDayRate() {
        return dayRate;
    }

    public String getLoanPeriod() {
        return loanPeriod;
    }

    public String getLoanPeriodStr() {
        return loanPeriodStr;
    }

    public int getLoanPeriodUnit() {
        return loanPeriodUnit;
    }

    public String getLoanPeriodUnitStr() {
        return loanPeriodUnitStr;
    }

    public String getPrdDtlId() {
        return prdDtlId;
    }

    public String getProductId() {
        return productId;
    }

    public String getRepayMode() {
        return repayMode;
    }

    public String getRepayModeStr() {
        return repayModeStr;
    }

    public String getServiceRate() {
        return serviceRate;
    }

    public String getYearRate() {
        return yearRate;
    }

    public void setAccManageRate(String accManageRate) {
        this.accManageRate = accManageRate;
    }

    public void setDayRate(String dayRate) {
        this.dayRate = dayRate;
    }

    public void setLoanPeriod(String loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public void setLoanPeriodStr(String loanPeriodStr1) {
        this.loanPeriodStr = loanPeriodStr1;
    }

    public void setLoanPeriodUnit(int loanPeriodUnit) {
        this.loanPeriodUnit = loanPeriodUnit;
    }

    public void setLoanPeriodUnitStr(String loanPeriodUnitStr1) {
        this.loanPeriodUnitStr = loanPeriodUnitStr1;
    }

    public void setPrdDtlId(String prdDtlId) {
        this.prdDtlId = prdDtlId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRepayMode(String repayMode) {
        this.repayMode = repayMode;
    }

    public void setRepayModeStr(String repayModeStr) {
        this.repayModeStr = repayModeStr;
    }

    public void setServiceRate(String serviceRate) {
        this.serviceRate = serviceRate;
    }

    public void setYearRate(String yearRate1) {
        this.yearRate = yearRate1;
    }
}
