/*
 * Holds one store's loan-application details as a LitePal entity. Because the class extends
 * DataSupport, its fields are what the library stores and reads back. Callers fill an instance
 * through the setters and read it through the getters. Every accessor only reads or writes one
 * field, so checks on values such as phone or ID-card numbers must happen in the calling code.
 * Counts, money amounts and areas are kept as strings exactly as given, while store type, medical
 * insurance and property type are ints.
 */
package com.melsatra.finance.common.bean.database;

import org.litepal.crud.DataSupport;

/**
 * Inheriting DataSupport is what lets instances be saved and queried through LitePal, so renaming,
 * retyping or removing a field here also changes what is stored for it.
 */
public class StoreInfo extends DataSupport {
    private String loanType;//贷款类型
    private String loanReason;
    private String storeName; //门店名称
    private String storePhoneNum; //门店电话
    private String lawAgentName; //法人姓名
    private String lawAgentIDCardNum; //法人身份证号码
    private String lawAgentPhoneNum; //法人电话
    private String actualControlName; //实控人姓名
    private String actualControlIDCardNum; //实控人身份证号码
    private String actualControlPhoneNum; //实控人手机号
    /**
     * An int cannot be null, so a store type that was never set reads as 0 and looks the same as
     * one explicitly set to 0.
     */
    private int storeType; //企业性质
    /**
     * No code here ties this text to storeType. It is kept whether or not storeType holds any
     * particular value.
     */
    private String inputOtherStoreType; //其它企业性质
    /**
     * Kept as a string with no parsing, so empty, non-numeric or negative text is accepted and
     * returned unchanged.
     */
    private String registMoney; //注册资金
    private String registAddress; //注册地址
    private String operateAddress; //经营地址
    private String businessLicenseNum; //营业执照号
    private String staffCount; //员工数量
    private String operateRange;//经营范围
    private String operateRangeType;//经营分类
    private String operateArea; //使用面积
    private String pharmacistCount;//执业药师数量
    /**
     * Starts at 999 instead of the int default 0, so a fresh instance reports 999 until
     * setHaveMedicalInsurance is called. Code that reads it must not treat 0 as the not-yet-set
     * value.
     */
    private int haveMedicalInsurance=999;//是否有医保
    private String traditionalCMCount;//中医数量
    /**
     * Like storeType, this defaults to 0 when never set.
     */
    private int oPropertyType;//物业类型
    /**
     * The r- and s-prefixed strings below are stored independently of oPropertyType. Nothing here
     * clears or checks them when that type changes.
     */
    private String rPropertyRentTime;//出租时间
    private String rPropertyMonthRentMoney;//月租金
    private String rPropertyOtherFee;//水电气等其他费用
    private String sPropertyMortgageMoney;//房产抵押金额
    private String rPropertyTimeLimit;//门店续租年限
    private String rPropertyMortgage;//门店是否有抵押

    /**
     * These flags start false, which matches the Java default, and change only through their
     * setters. Each getter is named like the field (isChooseX), while each setter drops the "is"
     * (setChooseX).
     */
    private boolean isChooseRegistAddress=false;
    private boolean isChooseOperateAddress=false;
    private boolean isChooseStaffCount=false;
    private boolean isChooseOperateArea=false;
    private boolean isChooseOperateRange=false;

    public String getActualControlIDCardNum() {
        return actualControlIDCardNum;
    }

    public String getActualControlName() {
        return actualControlName;
    }

    public String getActualControlPhoneNum() {
        return actualControlPhoneNum;
    }

    public String getBusinessLicenseNum() {
        return businessLicenseNum;
    }

    /**
     * Returns 999 on an instance whose setter has not run, per the field's starting value.
     */
    public int getHaveMedicalInsurance() {
        return haveMedicalInsurance;
    }

    public String getInputOtherStoreType() {
        return inputOtherStoreType;
    }

    public String getLawAgentIDCardNum() {
        return lawAgentIDCardNum;
    }

    public String getLawAgentName() {
        return lawAgentName;
    }

    public String getLawAgentPhoneNum() {
        return lawAgentPhoneNum;
    }

    public String getLoanReason() {
        return loanReason;
    }

    public String getLoanType() {
        return loanType;
    }

    public String getOperateAddress() {
        return operateAddress;
    }

    public String getOperateArea() {
        return operateArea;
    }

    public String getOperateRange() {
        return operateRange;
    }

    public String getOperateRangeType() {
        return operateRangeType;
    }

    public String getPharmacistCount() {
        return pharmacistCount;
    }

    public String getRegistAddress() {
        return registAddress;
    }

    public String getRegistMoney() {
        return registMoney;
    }

    public String getStaffCount() {
        return staffCount;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStorePhoneNum() {
        return storePhoneNum;
    }

    /**
     * Returns 0 for a store whose type was never set.
     */
    public int getStoreType() {
        return storeType;
    }

    public String getTraditionalCMCount() {
        return traditionalCMCount;
    }

    /**
     * The getter and setter keep the lowercase letter after get/set, matching the field's
     * spelling. Callers must use this exact name.
     */
    public int getoPropertyType() {
        return oPropertyType;
    }

    public String getrPropertyMonthRentMoney() {
        return rPropertyMonthRentMoney;
    }

    public String getrPropertyMortgage() {
        return rPropertyMortgage;
    }

    public String getrPropertyOtherFee() {
        return rPropertyOtherFee;
    }

    public String getrPropertyRentTime() {
        return rPropertyRentTime;
    }

    public String getrPropertyTimeLimit() {
        return rPropertyTimeLimit;
    }

    public String getsPropertyMortgageMoney() {
        return sPropertyMortgageMoney;
    }

    /**
     * These five getters only report the stored flag. They are not derived from whether the
     * matching text field is filled in.
     */
    public boolean isChooseOperateAddress() {
        return isChooseOperateAddress;
    }

    public boolean isChooseOperateArea() {
        return isChooseOperateArea;
    }

    public boolean isChooseOperateRange() {
        return isChooseOperateRange;
    }

    public boolean isChooseRegistAddress() {
        return isChooseRegistAddress;
    }

    public boolean isChooseStaffCount() {
        return isChooseStaffCount;
    }

    public void setActualControlIDCardNum(String actualControlIDCardNum) {
        this.actualControlIDCardNum = actualControlIDCardNum;
    }

    public void setActualControlName(String actualControlName) {
        this.actualControlName = actualControlName;
    }

    public void setActualControlPhoneNum(String actualControlPhoneNum) {
        this.actualControlPhoneNum = actualControlPhoneNum;
    }

    public void setBusinessLicenseNum(String businessLicenseNum) {
        this.businessLicenseNum = businessLicenseNum;
    }

    /**
     * Only the flag changes; operateAddress itself is left as it was.
     */
    public void setChooseOperateAddress(boolean chooseOperateAddress) {
        isChooseOperateAddress = chooseOperateAddress;
    }

    public void setChooseOperateArea(boolean chooseOperateArea) {
        isChooseOperateArea = chooseOperateArea;
    }

    public void setChooseOperateRange(boolean chooseOperateRange) {
        isChooseOperateRange = chooseOperateRange;
    }

    public void setChooseRegistAddress(boolean chooseRegistAddress) {
        isChooseRegistAddress = chooseRegistAddress;
    }

    public void setChooseStaffCount(boolean chooseStaffCount) {
        isChooseStaffCount = chooseStaffCount;
    }

    /**
     * Any int is accepted, with no range check, including 999 or negatives.
     */
    public void setHaveMedicalInsurance(int haveMedicalInsurance) {
        this.haveMedicalInsurance = haveMedicalInsurance;
    }

    public void setInputOtherStoreType(String inputOtherStoreType) {
        this.inputOtherStoreType = inputOtherStoreType;
    }

    public void setLawAgentIDCardNum(String lawAgentIDCardNum) {
        this.lawAgentIDCardNum = lawAgentIDCardNum;
    }

    public void setLawAgentName(String lawAgentName) {
        this.lawAgentName = lawAgentName;
    }

    public void setLawAgentPhoneNum(String lawAgentPhoneNum) {
        this.lawAgentPhoneNum = lawAgentPhoneNum;
    }

    public void setLoanReason(String loanReason) {
        this.loanReason = loanReason;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public void setOperateAddress(String operateAddress) {
        this.operateAddress = operateAddress;
    }

    public void setOperateArea(String operateArea) {
        this.operateArea = operateArea;
    }

    public void setOperateRange(String operateRange) {
        this.operateRange = operateRange;
    }

    public void setOperateRangeType(String operateRangeType) {
        this.operateRangeType = operateRangeType;
    }

    public void setPharmacistCount(String pharmacistCount) {
        this.pharmacistCount = pharmacistCount;
    }

    public void setRegistAddress(String registAddress) {
        this.registAddress = registAddress;
    }

    public void setRegistMoney(String registMoney) {
        this.registMoney = registMoney;
    }

    public void setStaffCount(String staffCount) {
        this.staffCount = staffCount;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStorePhoneNum(String storePhoneNum) {
        this.storePhoneNum = storePhoneNum;
    }

    /**
     * Stores any int as given. Only the calling code knows which values are meaningful.
     */
    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public void setTraditionalCMCount(String traditionalCMCount) {
        this.traditionalCMCount = traditionalCMCount;
    }

    /**
     * Accepts any int and does not touch the rent or mortgage strings.
     */
    public void setoPropertyType(int oPropertyType) {
        this.oPropertyType = oPropertyType;
    }

    public void setrPropertyMonthRentMoney(String rPropertyMonthRentMoney) {
        this.rPropertyMonthRentMoney = rPropertyMonthRentMoney;
    }

    public void setrPropertyMortgage(String rPropertyMortgage) {
        this.rPropertyMortgage = rPropertyMortgage;
    }

    public void setrPropertyOtherFee(String rPropertyOtherFee) {
        this.rPropertyOtherFee = rPropertyOtherFee;
    }

    public void setrPropertyRentTime(String rPropertyRentTime) {
        this.rPropertyRentTime = rPropertyRentTime;
    }

    public void setrPropertyTimeLimit(String rPropertyTimeLimit) {
        this.rPropertyTimeLimit = rPropertyTimeLimit;
    }

    /**
     * Stores the amount text as given, with no parsing or validation.
     */
    public void setsPropertyMortgageMoney(String sPropertyMortgageMoney) {
        this.sPropertyMortgageMoney = sPropertyMortgageMoney;
    }
}
