/*
 * LitePal model for a borrower's basic information: identity, addresses, education, job, income,
 * loan purpose, up to three house-loan and three car-loan entries, and property flags and counts.
 * It is plain getters and setters over persisted fields, with a few field defaults that shape what
 * a fresh record returns.
 */
package com.melsatra.finance.common.bean.database;

import org.litepal.crud.DataSupport;

/**
 * As a DataSupport subclass, each private field becomes a LitePal column saved and queried through
 * the inherited methods.
 */
public class BasicInfo extends DataSupport {

    /**
     * String fields without an initializer read null until set.
     */
    private String name;
    private String marriage;
    private String currentAdress;
    private String education;
    private String email;
    private String huKouAdress;
    private String companyName;
    private String jobTitle;
    private String yearSalary;
    private String payBackFrom;
    private String loanReason;
    private String loanType;
    /**
     * The three house-loan fields start as "" instead of null, so their getters return an empty
     * string on a record where they were never set.
     */
    private String houseLoan01 = "";
    private String houseLoan02 = "";
    private String houseLoan03 = "";
    /**
     * The car-loan fields get the same "" default as the house-loan fields.
     */
    private String carLoan01 = "";
    private String carLoan02 = "";
    private String carLoan03 = "";
    private String otherPerperty;
    /**
     * Both property flags default to false.
     */
    private boolean isHouseProperty;
    private boolean isCarProperty;
    /**
     * The counts start at 999 rather than 0, so a fresh record reads 999 until setHouseCount or
     * setCarCount runs. A stored 0 can therefore be told apart from an untouched count.
     */
    private int houseCount = 999;
    private int carCount = 999;
    /**
     * Unlike the counts, this int has no initializer and defaults to 0.
     */
    private int userAddressType;

    /**
     * Returns 999 on a record whose car count was never set.
     */
    public int getCarCount() {
        return carCount;
    }

    /**
     * Returns "" rather than null on a fresh record because of the field initializer.
     */
    public String getCarLoan01() {
        return carLoan01;
    }

    public String getCarLoan02() {
        return carLoan02;
    }

    public String getCarLoan03() {
        return carLoan03;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCurrentAdress() {
        return currentAdress;
    }

    public String getEducation() {
        return education;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns 999 on a record whose house count was never set.
     */
    public int getHouseCount() {
        return houseCount;
    }

    /**
     * Like the car-loan getters, returns "" before any value is stored.
     */
    public String getHouseLoan01() {
        return houseLoan01;
    }

    public String getHouseLoan02() {
        return houseLoan02;
    }

    public String getHouseLoan03() {
        return houseLoan03;
    }

    public String getHuKouAdress() {
        return huKouAdress;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getLoanReason() {
        return loanReason;
    }

    public String getLoanType() {
        return loanType;
    }

    public String getMarriage() {
        return marriage;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null until set, since this field has no "" default, unlike the loan fields.
     */
    public String getOtherPerperty() {
        return otherPerperty;
    }

    public String getPayBackFrom() {
        return payBackFrom;
    }

    public int getUserAddressType() {
        return userAddressType;
    }

    public String getYearSalary() {
        return yearSalary;
    }

    public boolean isCarProperty() {
        return isCarProperty;
    }

    public boolean isHouseProperty() {
        return isHouseProperty;
    }

    /**
     * Any int is stored, including negatives and 999; no range check.
     */
    public void setCarCount(int carCount) {
        this.carCount = carCount;
    }

    public void setCarLoan01(String carLoan01) {
        this.carLoan01 = carLoan01;
    }

    public void setCarLoan02(String carLoan02) {
        this.carLoan02 = carLoan02;
    }

    public void setCarLoan03(String carLoan03) {
        this.carLoan03 = carLoan03;
    }

    /**
     * The setter names drop the "is" prefix of the isCarProperty and isHouseProperty fields.
     */
    public void setCarProperty(boolean carProperty) {
        isCarProperty = carProperty;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCurrentAdress(String currentAdress) {
        this.currentAdress = currentAdress;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Any int is stored, with no range check.
     */
    public void setHouseCount(int houseCount) {
        this.houseCount = houseCount;
    }

    /**
     * Passing null here replaces the "" default, after which the getter returns null.
     */
    public void setHouseLoan01(String houseLoan01) {
        this.houseLoan01 = houseLoan01;
    }

    public void setHouseLoan02(String houseLoan02) {
        this.houseLoan02 = houseLoan02;
    }

    public void setHouseLoan03(String houseLoan03) {
        this.houseLoan03 = houseLoan03;
    }

    public void setHouseProperty(boolean houseProperty) {
        isHouseProperty = houseProperty;
    }

    public void setHuKouAdress(String huKouAdress) {
        this.huKouAdress = huKouAdress;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setLoanReason(String loanReason) {
        this.loanReason = loanReason;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtherPerperty(String otherPerperty) {
        this.otherPerperty = otherPerperty;
    }

    public void setPayBackFrom(String payBackFrom) {
        this.payBackFrom = payBackFrom;
    }

    /**
     * Any int is stored; no range check.
     */
    public void setUserAddressType(int userAddressType) {
        this.userAddressType = userAddressType;
    }

    public void setYearSalary(String yearSalary) {
        this.yearSalary = yearSalary;
    }
}
