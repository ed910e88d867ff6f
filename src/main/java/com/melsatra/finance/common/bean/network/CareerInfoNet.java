/*
 * Holds a user's employment details as Strings: company name, address and phone, position, section
 * name, work years, monthly income, hospital level and an authorization value. Three values carry
 * a Str-suffixed twin (hospitalLevel, isAuthorized and position), and the accessors store and
 * return each field as given without linking the twins.
 */
package com.melsatra.finance.common.bean.network;

public class CareerInfoNet {

    private String companyAddress;
    private String companyName;
    private String companyPhone;
    /**
     * hospitalLevel and hospitalLevelStr are written by separate setters; neither updates the
     * other.
     */
    private String hospitalLevel;
    private String hospitalLevelStr;
    /**
     * Stored as a String, not a boolean, so its getter is getIsAuthorized and callers must
     * interpret the text themselves.
     */
    private String isAuthorized;
    private String isAuthorizedStr;
    /**
     * monthIncome and workYear are text; any numeric use needs parsing and handling of null.
     */
    private String monthIncome;
    /**
     * position pairs with positionStr under the same rule: both must be set to stay consistent.
     */
    private String position;
    private String positionStr;
    private String sectionName;
    private String workYear;

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getHospitalLevel() {
        return hospitalLevel;
    }

    public String getHospitalLevelStr() {
        return hospitalLevelStr;
    }

    public String getIsAuthorized() {
        return isAuthorized;
    }

    public String getIsAuthorizedStr() {
        return isAuthorizedStr;
    }

    public String getMonthIncome() {
        return monthIncome;
    }

    public String getPosition() {
        return position;
    }

    public String getPositionStr() {
        return positionStr;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getWorkYear() {
        return workYear;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public void setHospitalLevel(String hospitalLevel) {
        this.hospitalLevel = hospitalLevel;
    }

    public void setHospitalLevelStr(String hospitalLevelStr) {
        this.hospitalLevelStr = hospitalLevelStr;
    }

    public void setIsAuthorized(String isAuthorized) {
        this.isAuthorized = isAuthorized;
    }

    public void setIsAuthorizedStr(String isAuthorizedStr) {
        this.isAuthorizedStr = isAuthorizedStr;
    }

    public void setMonthIncome(String monthIncome) {
        this.monthIncome = monthIncome;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPositionStr(String positionStr) {
        this.positionStr = positionStr;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setWorkYear(String workYear) {
        this.workYear = workYear;
    }
}
