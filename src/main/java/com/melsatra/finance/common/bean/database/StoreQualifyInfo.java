/*
 * Stores, as a LitePal entity, one status code per qualification document of a loan application,
 * plus the loan type string. Every status is a plain int that the accessors copy in and out
 * unchanged. There is no range check and no constant naming the allowed codes, so the meaning of
 * each number lives entirely in the calling code. A new instance has every status at 0 and
 * loanType at null until the setters run.
 */
package com.melsatra.finance.common.bean.database;

import org.litepal.crud.DataSupport;

/**
 * Extending DataSupport makes each field a stored value. Adding another document status means
 * adding a field here together with its getter and setter.
 */
public class StoreQualifyInfo extends DataSupport {
    private String loanType;//贷款类型
    /**
     * Each status defaults to 0, so a status that was never set cannot be told apart from one
     * explicitly set to 0.
     */
    private int companyStructureStatus;//公司股权
    private int companyRuleStatus;//公司章程
    /**
     * Fields whose names begin with a lowercase letter followed by uppercase keep that spelling in
     * their accessors, such as getiDCardStatus and setgSPStatus.
     */
    private int iDCardStatus;//身份证照片
    private int blisenceStatus;//营业执照
    private int gSPStatus;//GSP认证
    private int bCertificateStatus;//其它资质证书
    private int medicalDeviceStatus;//二类三类资质
    private int healthProductStatus;//保健品+食品
    private int socialSecurityStatus;//社保或个税
    private int addressStatus;//水电气
    private int houseCertificateStatus;//房产证明
    private int checkMoneyStatus;//抵押物/存单
    private int propertyStatus;//租房合同
    private int delegateStatus;//委托授权书
    /**
     * Set independently of iDCardStatus; nothing here copies or compares the two.
     */
    private int lawOrActualIDcardStatus;//法人或实控人照片
    private int workCardStatus;//工作证
    private int passportStatus;//护照
    private int marriageStatus;//结婚证
    private int otherStatus;//其它资料

    public int getAddressStatus() {
        return addressStatus;
    }

    public int getBlisenceStatus() {
        return blisenceStatus;
    }

    public int getCheckMoneyStatus() {
        return checkMoneyStatus;
    }

    public int getCompanyRuleStatus() {
        return companyRuleStatus;
    }

    public int getCompanyStructureStatus() {
        return companyStructureStatus;
    }

    public int getDelegateStatus() {
        return delegateStatus;
    }

    public int getHealthProductStatus() {
        return healthProductStatus;
    }

    public int getHouseCertificateStatus() {
        return houseCertificateStatus;
    }

    public int getLawOrActualIDcardStatus() {
        return lawOrActualIDcardStatus;
    }

    /**
     * Returns null until setLoanType is called.
     */
    public String getLoanType() {
        return loanType;
    }

    public int getMarriageStatus() {
        return marriageStatus;
    }

    public int getMedicalDeviceStatus() {
        return medicalDeviceStatus;
    }

    public int getOtherStatus() {
        return otherStatus;
    }

    public int getPassportStatus() {
        return passportStatus;
    }

    public int getPropertyStatus() {
        return propertyStatus;
    }

    public int getSocialSecurityStatus() {
        return socialSecurityStatus;
    }

    public int getWorkCardStatus() {
        return workCardStatus;
    }

    /**
     * The lowercase b after get matches the field name, and callers must use this exact spelling.
     */
    public int getbCertificateStatus() {
        return bCertificateStatus;
    }

    public int getgSPStatus() {
        return gSPStatus;
    }

    public int getiDCardStatus() {
        return iDCardStatus;
    }

    /**
     * Setters accept any int, including negatives and values no caller defines, and store it
     * without change.
     */
    public void setAddressStatus(int addressStatus) {
        this.addressStatus = addressStatus;
    }

    public void setBlisenceStatus(int blisenceStatus) {
        this.blisenceStatus = blisenceStatus;
    }

    public void setCheckMoneyStatus(int checkMoneyStatus) {
        this.checkMoneyStatus = checkMoneyStatus;
    }

    public void setCompanyRuleStatus(int companyRuleStatus) {
        this.companyRuleStatus = companyRuleStatus;
    }

    public void setCompanyStructureStatus(int companyStructureStatus) {
        this.companyStructureStatus = companyStructureStatus;
    }

    public void setDelegateStatus(int delegateStatus) {
        this.delegateStatus = delegateStatus;
    }

    public void setHealthProductStatus(int healthProductStatus) {
        this.healthProductStatus = healthProductStatus;
    }

    public void setHouseCertificateStatus(int houseCertificateStatus) {
        this.houseCertificateStatus = houseCertificateStatus;
    }

    public void setLawOrActualIDcardStatus(int lawOrActualIDcardStatus) {
        this.lawOrActualIDcardStatus = lawOrActualIDcardStatus;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public void setMarriageStatus(int marriageStatus) {
        this.marriageStatus = marriageStatus;
    }

    public void setMedicalDeviceStatus(int medicalDeviceStatus) {
        this.medicalDeviceStatus = medicalDeviceStatus;
    }

    public void setOtherStatus(int otherStatus) {
        this.otherStatus = otherStatus;
    }

    public void setPassportStatus(int passportStatus) {
        this.passportStatus = passportStatus;
    }

    public void setPropertyStatus(int propertyStatus) {
        this.propertyStatus = propertyStatus;
    }

    public void setSocialSecurityStatus(int socialSecurityStatus) {
        this.socialSecurityStatus = socialSecurityStatus;
    }

    public void setWorkCardStatus(int workCardStatus) {
        this.workCardStatus = workCardStatus;
    }

    public void setbCertificateStatus(int bCertificateStatus) {
        this.bCertificateStatus = bCertificateStatus;
    }

    public void setgSPStatus(int gSPStatus) {
        this.gSPStatus = gSPStatus;
    }

    /**
     * Like the other setters, this overwrites the previous status with no check, so the last call
     * wins.
     */
    public void setiDCardStatus(int iDCardStatus) {
        this.iDCardStatus = iDCardStatus;
    }
}
