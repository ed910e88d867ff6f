/*
 * Holds one user's business-operation figures: debt, stock, total and net assets, income and
 * profit under both year and upYear names, plus the operating period. Each field is a String
 * filled and read only through its own setter and getter, with no conversion or cross-checking, so
 * sums such as assets minus debt are never computed here.
 */
package com.melsatra.finance.common.bean.network;

/**
 * 个人经营信息
 */
public class OperateInfoNet {

    /**
     * userId : 012345689012
     * manageId : acd32GL2093215GKK
     * debtAmt : 0
     * upYearIncome : 500
     * managePeriod : 3-5年
     * stockAmt : 300
     * yearIncome : 600
     * totalAsset : 3000
     * upYearProfit :
     * yearProfit : 100
     * netAssetsAmt : 20000
     */

    private String debtAmt;
    /**
     * manageId and userId are independent fields, and nothing here ties one to the other or checks
     * that either is set.
     */
    private String manageId;
    /**
     * managePeriod is free text that can hold a range, as the sample above shows, so it cannot be
     * parsed as a single number.
     */
    private String managePeriod;
    private String netAssetsAmt;
    private String stockAmt;
    private String totalAsset;
    /**
     * The upYear fields sit beside yearIncome and yearProfit; the sample above shows upYearProfit
     * empty, so readers should allow empty text as well as null.
     */
    private String upYearIncome;
    private String upYearProfit;
    private String userId;
    private String yearIncome;
    private String yearProfit;

    public String getDebtAmt() {
        return debtAmt;
    }

    public String getManageId() {
        return manageId;
    }

    public String getManagePeriod() {
        return managePeriod;
    }

    public String getNetAssetsAmt() {
        return netAssetsAmt;
    }

    public String getStockAmt() {
        return stockAmt;
    }

    public String getTotalAsset() {
        return totalAsset;
    }

    public String getUpYearIncome() {
        return upYearIncome;
    }

    public String getUpYearProfit() {
        return upYearProfit;
    }

    public String getUserId() {
        return userId;
    }

    public String getYearIncome() {
        return yearIncome;
    }

    public String getYearProfit() {
        return yearProfit;
    }

    public void setDebtAmt(String debtAmt) {
        this.debtAmt = debtAmt;
    }

    public void setManageId(String manageId) {
        this.manageId = manageId;
    }

    public void setManagePeriod(String managePeriod) {
        this.managePeriod = managePeriod;
    }

    public void setNetAssetsAmt(String netAssetsAmt) {
        this.netAssetsAmt = netAssetsAmt;
    }

    public void setStockAmt(String stockAmt) {
        this.stockAmt = stockAmt;
    }

    public void setTotalAsset(String totalAsset) {
        this.totalAsset = totalAsset;
    }

    public void setUpYearIncome(String upYearIncome) {
        this.upYearIncome = upYearIncome;
    }

    public void setUpYearProfit(String upYearProfit) {
        this.upYearProfit = upYearProfit;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setYearIncome(String yearIncome) {
        this.yearIncome = yearIncome;
    }

    public void setYearProfit(String yearProfit) {
        this.yearProfit = yearProfit;
    }
}
