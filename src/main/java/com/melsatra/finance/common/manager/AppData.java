/*
 * Holds one process-wide copy of app configuration: a service phone string, a set of web page
 * URLs, an HTML string, bank and banner lists, activity info and app update info. Callers reach it
 * only through getInstance, which creates the single object lazily on first use. Every field is
 * written by a plain setter and read by a plain getter with no checks. Values therefore stay null
 * until some caller sets them, and whatever was set last is what every later reader sees.
 */
package com.melsatra.finance.common.manager;

import com.melsatra.finance.common.bean.network.ActvityInfo;
import com.melsatra.finance.common.bean.network.AppUpdateInfo;
import com.melsatra.finance.common.bean.network.Bank;
import com.melsatra.finance.common.bean.network.Banner;

import java.util.List;

public class AppData {
    /**
     * Created lazily by getInstance and never reset here, so all readers share one object for the
     * life of the process.
     */
    private static AppData instance;

    /**
     * Each String field starts as null and is filled only by its setter, so getters return null
     * until then and callers should check before using a URL.
     */
    private String serviceTelephone;
    private String loanAgreementUrl;
    private String registerAgreementUrl;
    private String contactUsUrl;
    private String aboutUsUrl;
    private String noviceGuideUrl;
    private String payAgreementUrl;
    private String creditAgreementUrl;
    private String middleAgreementUrl;
    private String fundAgreementUrl;
    private String tradePasswordHtml;
    private String bankLimitUrl;
    private String calculatorUrl;
    private String downloadProxyUrl;
    private String myPerformanceUrl;
    private String recommendRewardUrl;

    /**
     * Both lists are kept by reference exactly as passed to setBanks and setBanners, with no copy,
     * null check or emptiness check.
     */
    private List<Bank> banks;
    private List<Banner> banners;
    /**
     * Like the lists, both objects are held as the reference given and stay null until set.
     */
    private ActvityInfo activityInfo;
    private AppUpdateInfo appUpdateInfo;

    /**
     * Double-checked creation: the outer null test skips locking once the object exists. The
     * second test inside the synchronized block stops two threads that both saw null from each
     * creating an object.
     */
    public static AppData getInstance() {
        if (instance == null) {
            synchronized (SessionState.class) {
                if (instance == null) {
                    instance = new AppData();
                }
            }
        }
        return instance;
    }

    public void setServiceTelephone(String serviceTelephone) {
        this.serviceTelephone = serviceTelephone;
    }

    public void setLoanAgreementUrl(String loanAgreementUrl) {
        this.loanAgreementUrl = loanAgreementUrl;
    }

    public void setRegisterAgreementUrl(String registerAgreementUrl) {
        this.registerAgreementUrl = registerAgreementUrl;
    }

    public void setContactUsUrl(String contactUsUrl) {
        this.contactUsUrl = contactUsUrl;
    }

    public void setAboutUsUrl(String aboutUsUrl) {
        this.aboutUsUrl = aboutUsUrl;
    }

    public void setNoviceGuideUrl(String noviceGuideUrl) {
        this.noviceGuideUrl = noviceGuideUrl;
    }

    public void setPayAgreementUrl(String payAgreementUrl) {
        this.payAgreementUrl = payAgreementUrl;
    }

    public void setFundAgreementUrl(String fundAgreementUrl) {
        this.fundAgreementUrl = fundAgreementUrl;
    }

    public void setCreditAgreementUrl(String creditAgreementUrl) {
        this.creditAgreementUrl = creditAgreementUrl;
    }

    public void setMiddleAgreementUrl(String middleAgreementUrl) {
        this.middleAgreementUrl = middleAgreementUrl;
    }

    public void setBankLimitUrl(String bankLimitUrl) {
        this.bankLimitUrl = bankLimitUrl;
    }

    public void setTradePasswordHtml(String tradePasswordHtml) {
        this.tradePasswordHtml = tradePasswordHtml;
    }

    public void setMyPerformanceUrl(String myPerformanceUrl) {
        this.myPerformanceUrl = myPerformanceUrl;
    }

    public void setRecommendRewardUrl(String recommendRewardUrl) {
        this.recommendRewardUrl = recommendRewardUrl;
    }

    public void setDownloadProxyUrl(String downloadProxyUrl) {
        this.downloadProxyUrl = downloadProxyUrl;
    }

    public void setCalculatorUrl(String calculatorUrl) {
        this.calculatorUrl = calculatorUrl;
    }

    public String getCalculatorUrl() {
        return calculatorUrl;
    }

    public String getDownloadProxyUrl() {
        return downloadProxyUrl;
    }

    public String getServiceTelephone() {
        return serviceTelephone;
    }

    public String getRegisterAgreementUrl() {
        return registerAgreementUrl;
    }

    public String getLoanAgreementUrl() {
        return loanAgreementUrl;
    }

    public String getContactUsUrl() {
        return contactUsUrl;
    }

    public String getAboutUsUrl() {
        return aboutUsUrl;
    }

    public String getNoviceGuideUrl() {
        return noviceGuideUrl;
    }

    public String getFundAgreementUrl() {
        return fundAgreementUrl;
    }

    public String getPayAgreementUrl() {
        return payAgreementUrl;
    }

    public String getCreditAgreementUrl() {
        return creditAgreementUrl;
    }

    public String getMiddleAgreementUrl() {
        return middleAgreementUrl;
    }

    public String getTradePasswordHtml() {
        return tradePasswordHtml;
    }

    public String getBankLimitUrl() {
        return bankLimitUrl;
    }

    public ActvityInfo getActivityInfo() {
        return activityInfo;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes what every
     * other reader sees.
     */
    public List<Bank> getBanks() {
        return banks;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public String getMyPerformanceUrl() {
        return myPerformanceUrl;
    }

    public String getRecommendRewardUrl() {
        return recommendRewardUrl;
    }

    /**
     * Replaces the whole list reference; a null argument clears it, and later edits to the
     * caller's list show through here.
     */
    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public void setBanks(List<Bank> banks) {
        this.banks = banks;
    }

    public void setActivityInfo(ActvityInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    /**
     * Overwrites any earlier update info outright; nothing is merged with the previous value.
     */
    public void setAppUpdateInfo(AppUpdateInfo appUpdateInfo) {
        this.appUpdateInfo = appUpdateInfo;
    }

    public AppUpdateInfo getAppUpdateInfo() {
        return appUpdateInfo;
    }
}
