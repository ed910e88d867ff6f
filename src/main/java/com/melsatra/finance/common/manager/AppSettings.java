/*
 * Keeps a single shared record of the current loan flow. It stores the applied amount, product and
 * plan identifiers, period, rate and repay-mode text, and numeric repayment figures such as unpaid
 * principal, minimum repayment, unpaid period count, deadline day and repayment date. getInstance
 * creates the one object lazily; every other method is a plain field setter or getter with no
 * validation or conversion. Rates, amounts and the current date are stored as text exactly as
 * given, while the repayment figures are kept as int, long or double.
 */
package com.melsatra.finance.common.manager;

public class AppSettings {
    private static AppSettings instance;

    /**
     * These String fields hold text as passed in, with no parsing, and are null until set, so any
     * formatting or arithmetic on them has to happen in the caller.
     */
    private String loanApplyAmount;
    private String productId;
    private String prdDtlId;
    private String loanPeriodStr;
    private String dayRate;
    private String yearRate ;
    private String serviceRate ;
    private String repayModeStr ;
    private String accManageRate ;
    private String currentDate ;
    private String loanApplyId ;
    private String currentLoanMsg ;
    private String userType ;
    private String planId ;
    /**
     * The numeric fields default to 0 or 0.0 before any setter runs, so a 0 read back cannot be
     * told apart from a value that was never set.
     */
    private int repayMode ;
    /**
     * Amounts use double, so sums such as 0.1 + 0.2 give 0.30000000000000004; round before showing
     * or comparing them.
     */
    private double currentRepaymentAmt;
    private double unpaidPrincipal;
    private double minRepayAmt;
    private int unpaidPeriod;
    private int loanPeriod;
    private int loanPeriodUnit;
    private int deadlineDay;
    /**
     * Stored as a long with no unit conversion here, so its unit is whatever the caller passes to
     * setRepaymentDate.
     */
    private long repaymentDate;



    /**
     * Double-checked lazy creation: once the object exists the lock is skipped, and inside the
     * lock the second null test keeps a single object when two threads race on the first call.
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings();
                }
            }
        }
        return instance;
    }

    public void setLoanApplyAmount(String loanApplyAmount) {
        this.loanApplyAmount = loanApplyAmount;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public void setYearRate(String yearRate) {
        this.yearRate = yearRate;
    }

    public void setServiceRate(String serviceRate) {
        this.serviceRate = serviceRate;
    }

    public void setRepayModeStr(String repayModeStr) {
        this.repayModeStr = repayModeStr;
    }

    public void setAccManageRate(String accManageRate) {
        this.accManageRate = accManageRate;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPrdDtlId(String prdDtlId) {
        this.prdDtlId = prdDtlId;
    }

    public void setUnpaidPrincipal(double unpaidPrincipal) {
        this.unpaidPrincipal = unpaidPrincipal;
    }

    public void setLoanPeriodStr(String loanPeriodStr) {
        this.loanPeriodStr = loanPeriodStr;
    }

    public void setCurrentRepaymentAmt(double currentRepaymentAmt) {
        this.currentRepaymentAmt = currentRepaymentAmt;
    }

    /**
     * Stores the argument as the minimum repayment amount without checking it against
     * currentRepaymentAmt or unpaidPrincipal.
     */
    public void setMinRepayAmt(double accuracy) {
        this.minRepayAmt = accuracy;
    }

    public void setDayRate(String dayRate) {
        this.dayRate = dayRate;
    }

    public void setCurrentLoanMsg(String currentLoanMsg) {
        this.currentLoanMsg = currentLoanMsg;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUnpaidPeriod(int unpaidPeriod) {
        this.unpaidPeriod = unpaidPeriod;
    }

    public void setLoanPeriod(int loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public void setLoanPeriodUnit(int loanPeriodUnit) {
        this.loanPeriodUnit = loanPeriodUnit;
    }

    public void setLoanApplyId(String loanApplyId) {
        this.loanApplyId = loanApplyId;
    }

    public void setDeadlineDay(int deadlineDay) {
        this.deadlineDay = deadlineDay;
    }

    public void setRepayMode(int repayMode) {
        this.repayMode = repayMode;
    }

    public void setRepaymentDate(long repaymentDate) {
        this.repaymentDate = repaymentDate;
    }

    public String getLoanApplyAmount() {
        return loanApplyAmount;
    }

    public String getPlanId() {
        return planId;
    }

    public String getYearRate() {
        return yearRate;
    }

    public String getServiceRate() {
        return serviceRate;
    }

    public String getProductId() {
        return productId;
    }

    public String getPrdDtlId() {
        return prdDtlId;
    }

    public String getLoanPeriodStr() {
        return loanPeriodStr;
    }

    public String getDayRate() {
        return dayRate;
    }

    public double getUnpaidPrincipal() {
        return unpaidPrincipal;
    }

    public double getCurrentRepaymentAmt() {
        return currentRepaymentAmt;
    }

    public double getMinRepayAmt() {
        return minRepayAmt;
    }

    public String getRepayModeStr() {
        return repayModeStr;
    }

    public String getAccManageRate() {
        return accManageRate;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public String getLoanApplyId() {
        return loanApplyId;
    }

    public String getCurrentLoanMsg() {
        return currentLoanMsg;
    }

    public String getUserType() {
        return userType;
    }

    public int getUnpaidPeriod() {
        return unpaidPeriod;
    }

    public int getLoanPeriod() {
        return loanPeriod;
    }

    public int getLoanPeriodUnit() {
        return loanPeriodUnit;
    }

    public int getDeadlineDay() {
        return deadlineDay;
    }

    public int getRepayMode() {
        return repayMode;
    }

    public long getRepaymentDate() {
        return repaymentDate;
    }
}
