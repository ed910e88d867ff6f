/*
 * LitePal model for a business's operating figures: total and net assets, years in operation,
 * this-year and last-year revenue and net profit, loan balance, inventory, and a loan type tag. It
 * is plain getters and setters over persisted fields.
 */
package com.melsatra.finance.common.bean.database;

import org.litepal.crud.DataSupport;

/**
 * DataSupport makes each private field a LitePal column, saved and queried through the inherited
 * methods.
 */
public class OperateInfo extends DataSupport {
    /**
     * All figures are Strings, so no number parsing, rounding or range check happens here, and
     * each reads null until set.
     */
    private String totalAsset;
    private String netAsset;
    private String storeOperateYear;
    private String yearStartSaleRevenue;
    private String yearStartNetProfit;
    private String lastYearSaleRevenue;
    private String lastYearNetProfit;
    private String enterpriseLoanBanlance;
    private String inventory;

    private String loanType;

    /**
     * Returns null if setEnterpriseLoanBanlance was never called.
     */
    public String getEnterpriseLoanBanlance() {
        return enterpriseLoanBanlance;
    }

    public String getInventory() {
        return inventory;
    }

    public String getLastYearNetProfit() {
        return lastYearNetProfit;
    }

    public String getLastYearSaleRevenue() {
        return lastYearSaleRevenue;
    }

    /**
     * loanType is a plain String tag, like the loanType column on the other record classes in this
     * package.
     */
    public String getLoanType() {
        return loanType;
    }

    public String getNetAsset() {
        return netAsset;
    }

    public String getStoreOperateYear() {
        return storeOperateYear;
    }

    public String getTotalAsset() {
        return totalAsset;
    }

    public String getYearStartNetProfit() {
        return yearStartNetProfit;
    }

    public String getYearStartSaleRevenue() {
        return yearStartSaleRevenue;
    }

    /**
     * Setters store the given String unchanged, including null or empty values.
     */
    public void setEnterpriseLoanBanlance(String enterpriseLoanBanlance) {
        this.enterpriseLoanBanlance = enterpriseLoanBanlance;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public void setLastYearNetProfit(String lastYearNetProfit) {
        this.lastYearNetProfit = lastYearNetProfit;
    }

    public void setLastYearSaleRevenue(String lastYearSaleRevenue) {
        this.lastYearSaleRevenue = lastYearSaleRevenue;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public void setNetAsset(String netAsset) {
        this.netAsset = netAsset;
    }

    public void setStoreOperateYear(String storeOperateYear) {
        this.storeOperateYear = storeOperateYear;
    }

    /**
     * A later call overwrites the value with no history kept.
     */
    public void setTotalAsset(String totalAsset) {
        this.totalAsset = totalAsset;
    }

    public void setYearStartNetProfit(String yearStartNetProfit) {
        this.yearStartNetProfit = yearStartNetProfit;
    }

    public void setYearStartSaleRevenue(String yearStartSaleRevenue) {
        this.yearStartSaleRevenue = yearStartSaleRevenue;
    }
}
