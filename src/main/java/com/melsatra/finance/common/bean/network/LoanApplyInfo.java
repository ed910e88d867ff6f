/*
 * Holds one loan application's terms, repayment position and credit-line figures as a mutable
 * holder: each getter returns its field as stored and each setter overwrites it, with no checks,
 * conversion or derived values. Money and rates come in two forms, some as String text and some as
 * double, so the String ones must be parsed before any arithmetic. A numeric field never set reads
 * as 0, and a String field never set reads as null.
 */
package com.melsatra.finance.common.bean.network;

/**
 * 更多借款--借款信息
 */
public class LoanApplyInfo {

    /**
     * Stored as text like the other rate fields here; an unset value reads as null rather than
     * zero, so display code has to handle null.
     */
    private String accManageRate;//账户管理费
    /**
     * A record never given this value reads 0, the unsigned code.
     */
    private int contractSignStatus;//电子合同签署状态(0-未签署、1-已签署)
    /**
     * The three quota fields are separate strings; nothing here keeps usable plus used equal to
     * the credit quota, so any such relation holds only if whoever fills them keeps it.
     */
    private String creditQuota;//授信额度
    private String currentLoanMsg;//借款信息
    /**
     * A double, unlike the String amount fields, so it can go straight into arithmetic but carries
     * binary rounding; for example 0.1 + 0.2 gives 0.30000000000000004, so format it before
     * display.
     */
    private double currentRepaymentAmt;//当期应还金额
    private int deadlineDay;//当期逾期天数
    /**
     * Only codes 4 and 5 are listed; when unset the int is 0, which matches neither.
     */
    private int fundChannelType;//资金渠道(4资方、5通过代理)
    /**
     * Text, so parse it before comparing or adding; it is not the same type as
     * currentRepaymentAmt.
     */
    private String loanApplyAmt;//借款金额
    private String loanApplyDayRate;//日利率
    private String loanApplyId;//借款申请编号
    private String loanApplyMonthRate;//月利率
    /**
     * Kept as a String code, so checks use equals("5") style comparison rather than numeric order;
     * LoanApplyRecord carries the same code set.
     */
    private String loanApplyStatus;//借款状态(1待分配、2待受理、3待审核、4审核中、5通过、6不通过、7审核取消、8已结息、9已放款、10申请失败)
    private String loanApplyYearRate;//年利率 ，参考值
    /**
     * Read together with loanPeriodUnit: a value of 12 with unit M means twelve months, and with
     * unit D it means twelve days.
     */
    private int loanPeriod;//借款期限
    private String loanPeriodStr;//期限（含单位，供直接展示）
    private String loanPeriodUnit;//期限单位(M:月、D:天)
    private double minRepayAmt;//最低还款金额
    /**
     * Encoded as a 0/1 int rather than a boolean, like needWithdraw; when unset it reads 0, the no
     * value.
     */
    private int needOpenAccount;//是否需要开户(0:否、1:是)
    private int needWithdraw;//是否需要提现(0:否、1:是)
    private int overdueCount;//累计逾期次数
    private String planId;//产品ID
    private String repayMode;//还款方式编码
    private String repayModeStr;//还款方式名称
    /**
     * A long point in time that reads 0 when never set.
     */
    private long repaymentDate;//本期还款日
    private String serviceRate;//服务费率
    private int unpaidPeriod;//未还期数
    /**
     * A double like the other repayment figures, so the same rounding applies as for
     * currentRepaymentAmt.
     */
    private double unpaidPrincipal;//剩余应还本金
    private String usableQuota;//可用额度
    private String usedQuota;//已用额度

    public String getAccManageRate() {
        return accManageRate;
    }

    public int getContractSignStatus() {
        return contractSignStatus;
    }

    public String getCreditQuota() {
        return creditQuota;
    }

    public String getCurrentLoanMsg() {
        return currentLoanMsg;
    }

    public double getCurrentRepaymentAmt() {
        return currentRepaymentAmt;
    }

    public int getDeadlineDay() {
        return deadlineDay;
    }

    public int getFundChannelType() {
        return fundChannelType;
    }

    public String getLoanApplyAmt() {
        return loanApplyAmt;
    }

    public String getLoanApplyDayRate() {
        return loanApplyDayRate;
    }

    public String getLoanApplyId() {
        return loanApplyId;
    }

    public String getLoanApplyMonthRate() {
        return loanApplyMonthRate;
    }

    public String getLoanApplyStatus() {
        return loanApplyStatus;
    }

    public String getLoanApplyYearRate() {
        return loanApplyYearRate;
    }

    public int getLoanPeriod() {
        return loanPeriod;
    }

    public String getLoanPeriodStr() {
        return loanPeriodStr;
    }

    public String getLoanPeriodUnit() {
        return loanPeriodUnit;
    }

    public double getMinRepayAmt() {
        return minRepayAmt;
    }

    public int getNeedOpenAccount() {
        return needOpenAccount;
    }

    public int getNeedWithdraw() {
        return needWithdraw;
    }

    public int getOverdueCount() {
        return overdueCount;
    }

    public String getPlanId() {
        return planId;
    }

    public String getRepayMode() {
        return repayMode;
    }

    public String getRepayModeStr() {
        return repayModeStr;
    }

    public long getRepaymentDate() {
        return repaymentDate;
    }

    public String getServiceRate() {
        return serviceRate;
    }

    public int getUnpaidPeriod() {
        return unpaidPeriod;
    }

    public double getUnpaidPrincipal() {
        return unpaidPrincipal;
    }

    public String getUsableQuota() {
        return usableQuota;
    }

    public String getUsedQuota() {
        return usedQuota;
    }

    public void setAccManageRate(String accManageRate) {
        this.accManageRate = accManageRate;
    }

    public void setContractSignStatus(int contractSignStatus) {
        this.contractSignStatus = contractSignStatus;
    }

    public void setCreditQuota(String creditQuota) {
        this.creditQuota = creditQuota;
    }

    public void setCurrentLoanMsg(String currentLoanMsg) {
        this.currentLoanMsg = currentLoanMsg;
    }

    public void setCurrentRepaymentAmt(double currentRepaymentAmt) {
        this.currentRepaymentAmt = currentRepaymentAmt;
    }

    public void setDeadlineDay(int deadlineDay) {
        this.deadlineDay = deadlineDay;
    }

    public void setFundChannelType(int fundChannelType) {
        this.fundChannelType = fundChannelType;
    }

    public void setLoanApplyAmt(String loanApplyAmt) {
        this.loanApplyAmt = loanApplyAmt;
    }

    public void setLoanApplyDayRate(String loanApplyDayRate) {
        this.loanApplyDayRate = loanApplyDayRate;
    }

    public void setLoanApplyId(String loanApplyId) {
        this.loanApplyId = loanApplyId;
    }

    public void setLoanApplyMonthRate(String loanApplyMonthRate) {
        this.loanApplyMonthRate = loanApplyMonthRate;
    }

    public void setLoanApplyStatus(String loanApplyStatus) {
        this.loanApplyStatus = loanApplyStatus;
    }

    public void setLoanApplyYearRate(String loanApplyYearRate) {
        this.loanApplyYearRate = loanApplyYearRate;
    }

    public void setLoanPeriod(int loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public void setLoanPeriodStr(String loanPeriodStr) {
        this.loanPeriodStr = loanPeriodStr;
    }

    public void setLoanPeriodUnit(String loanPeriodUnit) {
        this.loanPeriodUnit = loanPeriodUnit;
    }

    public void setMinRepayAmt(double minRepayAmt) {
        this.minRepayAmt = minRepayAmt;
    }

    public void setNeedOpenAccount(int needOpenAccount) {
        this.needOpenAccount = needOpenAccount;
    }

    public void setNeedWithdraw(int needWithdraw) {
        this.needWithdraw = needWithdraw;
    }

    public void setOverdueCount(int overdueCount) {
        this.overdueCount = overdueCount;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setRepayMode(String repayMode) {
        this.repayMode = repayMode;
    }

    public void setRepayModeStr(String repayModeStr) {
        this.repayModeStr = repayModeStr;
    }

    public void setRepaymentDate(long repaymentDate) {
        this.repaymentDate = repaymentDate;
    }

    public void setServiceRate(String serviceRate) {
        this.serviceRate = serviceRate;
    }

    public void setUnpaidPeriod(int unpaidPeriod) {
        this.unpaidPeriod = unpaidPeriod;
    }

    public void setUnpaidPrincipal(double unpaidPrincipal) {
        this.unpaidPrincipal = unpaidPrincipal;
    }

    public void setUsableQuota(String usableQuota) {
        this.usableQuota = usableQuota;
    }

    public void setUsedQuota(String usedQuota) {
        this.usedQuota = usedQuota;
    }
}
