/*
 * Holds a product's code and name with three sets of amount fields, prefixed company, doctor and
 * person, each set holding a maximum, a minimum and a credit amount. All amounts are primitive
 * long, so an absent value reads as 0 and fractional parts cannot be stored. Nothing here checks
 * that a minimum stays at or below its maximum; callers that validate a requested amount must
 * apply those bounds themselves.
 */
package com.melsatra.finance.common.bean.network;

/**
 * 产品信息
 */
public class ProductInfo {

    /**
     * {"productCode":"3","productName":"apple","companyMaxAmt":600.0,"companyMinAmt":20.0,"personMaxAmt":500.0,"personMinAmt":10.
     * 0, "companyCreditAmt":40.0,"personCreditAmt":30.0,"doctorMaxAmt":550.0,"doctorMinAmt":20.0,"doctorCreditAmt":45.0}
     */

    private long companyCreditAmt;
    /**
     * A range check for one prefix reads Min then Max; for example companyMinAmt 20 and
     * companyMaxAmt 600 from the sample accept 300 but reject 10, and no such check lives in this
     * class.
     */
    private long   companyMaxAmt;
    private long   companyMinAmt;
    /**
     * The doctor set mirrors the company and person sets field for field, so adding another kind
     * means adding all three amount fields plus their accessors.
     */
    private long   doctorCreditAmt;
    private long   doctorMaxAmt;
    private long   doctorMinAmt;
    private long   personCreditAmt;
    private long   personMaxAmt;
    private long   personMinAmt;
    private String productCode;
    private String productName;

    public long getCompanyCreditAmt() {
        return companyCreditAmt;
    }

    public long getCompanyMaxAmt() {
        return companyMaxAmt;
    }

    public long getCompanyMinAmt() {
        return companyMinAmt;
    }

    public long getDoctorCreditAmt() {
        return doctorCreditAmt;
    }

    public long getDoctorMaxAmt() {
        return doctorMaxAmt;
    }

    public long getDoctorMinAmt() {
        return doctorMinAmt;
    }

    public long getPersonCreditAmt() {
        return personCreditAmt;
    }

    public long getPersonMaxAmt() {
        return personMaxAmt;
    }

    public long getPersonMinAmt() {
        return personMinAmt;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setCompanyCreditAmt(long companyCreditAmt) {
        this.companyCreditAmt = companyCreditAmt;
    }

    public void setCompanyMaxAmt(long companyMaxAmt) {
        this.companyMaxAmt = companyMaxAmt;
    }

    public void setCompanyMinAmt(long companyMinAmt) {
        this.companyMinAmt = companyMinAmt;
    }

    public void setDoctorCreditAmt(long doctorCreditAmt) {
        this.doctorCreditAmt = doctorCreditAmt;
    }

    public void setDoctorMaxAmt(long doctorMaxAmt) {
        this.doctorMaxAmt = doctorMaxAmt;
    }

    public void setDoctorMinAmt(long doctorMinAmt) {
        this.doctorMinAmt = doctorMinAmt;
    }

    public void setPersonCreditAmt(long personCreditAmt) {
        this.personCreditAmt = personCreditAmt;
    }

    public void setPersonMaxAmt(long personMaxAmt) {
        this.personMaxAmt = personMaxAmt;
    }

    public void setPersonMinAmt(long personMinAmt) {
        this.personMinAmt = personMinAmt;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
