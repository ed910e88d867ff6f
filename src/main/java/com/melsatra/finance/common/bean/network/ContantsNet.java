/*
 * Gathers app-wide constants that arrive as one object: a service telephone number and a set of
 * page and agreement addresses, all held as Strings. Each field has a getter and a setter that
 * pass the value through untouched, so an address absent from the source stays null and callers
 * opening it must check first.
 */
package com.melsatra.finance.common.bean.network;

public class ContantsNet {
    /**
     * The telephone value is kept as text, so formatting such as spaces or dashes is preserved
     * exactly as stored.
     */
    private String serviceTelephone; // 热线电话
    private String appCalculatorUrl; // APP计算器
    private String bankLimitUrl; // 银行限额
    /**
     * The H5 page addresses are stored the same way as the agreement addresses; nothing here
     * distinguishes them by type.
     */
    private String myPerformanceUrl; // 我的业绩H5地址
    private String recomRewardUrl; // 推荐有奖H5 地址
    /**
     * regAgreementUrl is a plain String; this class never checks that it is a well-formed address.
     */
    private String regAgreementUrl;
    private String creditAgreementUrl; // 个人信用信息服务授权书
    private String loanAgreementUrl; // 借款协议
    private String payAgreementUrl; // 平台代付款授权书
    private String fundAgreementUrl; // 受托支付委托书
    private String aboutAboutusUrl; // 关于我们
    private String aboutNoviceUrl; // 如何借款
    private String aboutContactusUrl; // 联系我们
    /**
     * middleAgreementUrl sits among the agreement addresses but is set and read independently of
     * them.
     */
    private String middleAgreementUrl;
    /**
     * downloadProxyUrl follows the same pattern: it is stored as given and stays null until set.
     */
    private String downloadProxyUrl;

    /**
     * The getters run alphabetically rather than in field order; each returns its field directly.
     */
    public String getAboutAboutusUrl() {
        return aboutAboutusUrl;
    }

    public String getAboutContactusUrl() {
        return aboutContactusUrl;
    }

    public String getAboutNoviceUrl() {
        return aboutNoviceUrl;
    }

    public String getAppCalculatorUrl() {
        return appCalculatorUrl;
    }

    public String getBankLimitUrl() {
        return bankLimitUrl;
    }

    public String getCreditAgreementUrl() {
        return creditAgreementUrl;
    }

    public String getDownloadProxyUrl() {
        return downloadProxyUrl;
    }

    public String getFundAgreementUrl() {
        return fundAgreementUrl;
    }

    public String getLoanAgreementUrl() {
        return loanAgreementUrl;
    }

    public String getMiddleAgreementUrl() {
        return middleAgreementUrl;
    }

    public String getMyPerformanceUrl() {
        return myPerformanceUrl;
    }

    public String getPayAgreementUrl() {
        return payAgreementUrl;
    }

    public String getRecomRewardUrl() {
        return recomRewardUrl;
    }

    public String getRegAgreementUrl() {
        return regAgreementUrl;
    }

    /**
     * Returns the phone text unchanged; formatting for dialing or display is left to callers.
     */
    public String getServiceTelephone() {
        return serviceTelephone;
    }

    /**
     * The setters likewise accept any String, including null or empty, and overwrite the previous
     * value.
     */
    public void setAboutAboutusUrl(String aboutAboutusUrl) {
        this.aboutAboutusUrl = aboutAboutusUrl;
    }

    public void setAboutContactusUrl(String aboutContactusUrl) {
        this.aboutContactusUrl = aboutContactusUrl;
    }

    public void setAboutNoviceUrl(String aboutNoviceUrl) {
        this.aboutNoviceUrl = aboutNoviceUrl;
    }

    public void setAppCalculatorUrl(String appCalculatorUrl) {
        this.appCalculatorUrl = appCalculatorUrl;
    }

    public void setBankLimitUrl(String bankLimitUrl) {
        this.bankLimitUrl = bankLimitUrl;
    }

    public void setCreditAgreementUrl(String creditAgreementUrl) {
        this.creditAgreementUrl = creditAgreementUrl;
    }

    public void setDownloadProxyUrl(String downloadProxyUrl) {
        this.downloadProxyUrl = downloadProxyUrl;
    }

    public void setFundAgreementUrl(String fundAgreementUrl) {
        this.fundAgreementUrl = fundAgreementUrl;
    }

    public void setLoanAgreementUrl(String loanAgreementUrl) {
        this.loanAgreementUrl = loanAgreementUrl;
    }

    public void setMiddleAgreementUrl(String middleAgreementUrl) {
        this.middleAgreementUrl = middleAgreementUrl;
    }

    public void setMyPerformanceUrl(String myPerformanceUrl) {
        this.myPerformanceUrl = myPerformanceUrl;
    }

    public void setPayAgreementUrl(String payAgreementUrl) {
        this.payAgreementUrl = payAgreementUrl;
    }

    public void setRecomRewardUrl(String recomRewardUrl) {
        this.recomRewardUrl = recomRewardUrl;
    }

    public void setRegAgreementUrl(String regAgreementUrl) {
        this.regAgreementUrl = regAgreementUrl;
    }

    public void setServiceTelephone(String serviceTelephone) {
        this.serviceTelephone = serviceTelephone;
    }
}
