/*
 * Carries a store applicant's business profile as a flat, mutable bean of String fields. The
 * groups cover licence and scope, company scale and yield, controlling and legal persons, doctors
 * and pharmacists, a mortgage or lease block, pharmacy identity and type, and registration
 * details. Each field is written by its setter and read back unchanged by its getter. No method
 * reads more than one field, so codes and their display texts, or related mortgage figures, stay
 * consistent only if the caller sets them together.
 */
package com.melsatra.finance.common.bean.network;

/**
 * Unlike RepaymentInfo, this class does not implement Serializable. Passing an instance to Java
 * object serialization throws NotSerializableException unless the class is changed to implement
 * it.
 */
public class StoreInfoNet {
    /**
     * Every field in this class is a String, including ones whose names suggest numbers or flags.
     * Parsing, and handling null for fields never set, falls to the caller.
     */
    private String businessLicense;
    private String businessScope;
    /**
     * Each *Str field sits beside a base field of the same name, as with companyScaleStr and
     * companyYieldStr below. The pairs are stored independently, so updating the base value does
     * not refresh its text.
     */
    private String businessScopeStr;
    private String companyScale;
    private String companyScaleStr;
    private String companyYield;
    private String companyYieldStr;
    /**
     * Identity-card and phone values are held as plain strings with no format check or masking.
     * Because toString is not overridden, printing the object shows only the class name and hash,
     * not these fields.
     */
    private String controlPerson;
    private String controlPersonIdcard;
    private String controlPersonPhone;
    /**
     * doctors and doctorsTxt, like pharmacists and pharmacistsTxt further down, are two
     * independent strings. Neither is computed from the other.
     */
    private String doctors;
    private String doctorsTxt;
    /**
     * These three flags are Strings rather than booleans, so tests must compare string contents,
     * and an unset flag is null rather than false.
     */
    private String isDoctor;
    private String isMedical;
    private String isPharmacist;
    /**
     * This trio mirrors the controlPerson trio above. The class enforces no relation between the
     * two sets, so they may hold the same person or different ones.
     */
    private String legalPerson;
    private String legalPersonIdcard;
    private String legalPersonPhone;
    private String loanPurpose;
    private String manageAddress;
    /**
     * The manageMortgage fields are seven separate strings. No method checks that figures such as
     * remaining months and lease months are consistent, or that amounts are numeric.
     */
    private String manageMortgageAmt;
    private String manageMortgageDeposit;
    private String manageMortgageLeaseMonth;
    private String manageMortgageMonthRent;
    private String manageMortgageRemainMonth;
    private String manageMortgageTransferFee;
    private String manageMortgageType;
    private String pharmacists;
    private String pharmacistsTxt;
    /**
     * Identifier string for the pharmacy, stored as given with no format check.
     */
    private String pharmacyId;
    private String pharmacyName;
    private String pharmacyPhone;
    /**
     * The type code, its detail and its display text are three unrelated fields as far as this
     * class is concerned. Changing pharmacyType leaves pharmacyTypeDetail and pharmacyTypeStr as
     * they were.
     */
    private String pharmacyType;
    private String pharmacyTypeDetail;
    private String pharmacyTypeStr;
    private String registerAddress;
    private String registerCapital;
    /**
     * Owner id stored as a string, independent of pharmacyId. Nothing here checks that the two
     * belong together.
     */
    private String userId;

    /**
     * Each getter returns its field's current reference unchanged, or null if its setter never
     * ran.
     */
    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public String getBusinessScopeStr() {
        return businessScopeStr;
    }

    public String getCompanyScale() {
        return companyScale;
    }

    public String getCompanyScaleStr() {
        return companyScaleStr;
    }

    public String getCompanyYield() {
        return companyYield;
    }

    public String getCompanyYieldStr() {
        return companyYieldStr;
    }

    public String getControlPerson() {
        return controlPerson;
    }

    public String getControlPersonIdcard() {
        return controlPersonIdcard;
    }

    public String getControlPersonPhone() {
        return controlPersonPhone;
    }

    public String getDoctors() {
        return doctors;
    }

    public String getDoctorsTxt() {
        return doctorsTxt;
    }

    public String getIsDoctor() {
        return isDoctor;
    }

    public String getIsMedical() {
        return isMedical;
    }

    public String getIsPharmacist() {
        return isPharmacist;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getLegalPersonIdcard() {
        return legalPersonIdcard;
    }

    public String getLegalPersonPhone() {
        return legalPersonPhone;
    }

    public String getLoanPurpose() {
        return loanPurpose;
    }

    public String getManageAddress() {
        return manageAddress;
    }

    public String getManageMortgageAmt() {
        return manageMortgageAmt;
    }

    public String getManageMortgageDeposit() {
        return manageMortgageDeposit;
    }

    public String getManageMortgageLeaseMonth() {
        return manageMortgageLeaseMonth;
    }

    public String getManageMortgageMonthRent() {
        return manageMortgageMonthRent;
    }

    public String getManageMortgageRemainMonth() {
        return manageMortgageRemainMonth;
    }

    public String getManageMortgageTransferFee() {
        return manageMortgageTransferFee;
    }

    public String getManageMortgageType() {
        return manageMortgageType;
    }

    public String getPharmacists() {
        return pharmacists;
    }

    public String getPharmacistsTxt() {
        return pharmacistsTxt;
    }

    public String getPharmacyId() {
        return pharmacyId;
    }

    public String getPharmacyName() {
        return pharmacyName;
    }

    public String getPharmacyPhone() {
        return pharmacyPhone;
    }

    public String getPharmacyType() {
        return pharmacyType;
    }

    public String getPharmacyTypeDetail() {
        return pharmacyTypeDetail;
    }

    public String getPharmacyTypeStr() {
        return pharmacyTypeStr;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public String getRegisterCapital() {
        return registerCapital;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Each setter overwrites its field with the argument as is, including null or an empty string,
     * with no validation.
     */
    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public void setBusinessScopeStr(String businessScopeStr) {
        this.businessScopeStr = businessScopeStr;
    }

    public void setCompanyScale(String companyScale) {
        this.companyScale = companyScale;
    }

    public void setCompanyScaleStr(String companyScaleStr) {
        this.companyScaleStr = companyScaleStr;
    }

    public void setCompanyYield(String companyYield) {
        this.companyYield = companyYield;
    }

    public void setCompanyYieldStr(String companyYieldStr) {
        this.companyYieldStr = companyYieldStr;
    }

    public void setControlPerson(String controlPerson) {
        this.controlPerson = controlPerson;
    }

    public void setControlPersonIdcard(String controlPersonIdcard) {
        this.controlPersonIdcard = controlPersonIdcard;
    }

    public void setControlPersonPhone(String controlPersonPhone) {
        this.controlPersonPhone = controlPersonPhone;
    }

    public void setDoctors(String doctors) {
        this.doctors = doctors;
    }

    public void setDoctorsTxt(String doctorsTxt) {
        this.doctorsTxt = doctorsTxt;
    }

    public void setIsDoctor(String isDoctor) {
        this.isDoctor = isDoctor;
    }

    public void setIsMedical(String isMedical) {
        this.isMedical = isMedical;
    }

    public void setIsPharmacist(String isPharmacist) {
        this.isPharmacist = isPharmacist;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public void setLegalPersonIdcard(String legalPersonIdcard) {
        this.legalPersonIdcard = legalPersonIdcard;
    }

    public void setLegalPersonPhone(String legalPersonPhone) {
        this.legalPersonPhone = legalPersonPhone;
    }

    public void setLoanPurpose(String loanPurpose) {
        this.loanPurpose = loanPurpose;
    }

    public void setManageAddress(String manageAddress) {
        this.manageAddress = manageAddress;
    }

    public void setManageMortgageAmt(String manageMortgageAmt) {
        this.manageMortgageAmt = manageMortgageAmt;
    }

    public void setManageMortgageDeposit(String manageMortgageDeposit) {
        this.manageMortgageDeposit = manageMortgageDeposit;
    }

    public void setManageMortgageLeaseMonth(String manageMortgageLeaseMonth) {
        this.manageMortgageLeaseMonth = manageMortgageLeaseMonth;
    }

    public void setManageMortgageMonthRent(String manageMortgageMonthRent) {
        this.manageMortgageMonthRent = manageMortgageMonthRent;
    }

    public void setManageMortgageRemainMonth(String manageMortgageRemainMonth) {
        this.manageMortgageRemainMonth = manageMortgageRemainMonth;
    }

    public void setManageMortgageTransferFee(String manageMortgageTransferFee) {
        this.manageMortgageTransferFee = manageMortgageTransferFee;
    }

    public void setManageMortgageType(String manageMortgageType) {
        this.manageMortgageType = manageMortgageType;
    }

    public void setPharmacists(String pharmacists) {
        this.pharmacists = pharmacists;
    }

    public void setPharmacistsTxt(String pharmacistsTxt) {
        this.pharmacistsTxt = pharmacistsTxt;
    }

    public void setPharmacyId(String pharmacyId) {
        this.pharmacyId = pharmacyId;
    }

    public void setPharmacyName(String pharmacyName) {
        this.pharmacyName = pharmacyName;
    }

    public void setPharmacyPhone(String pharmacyPhone) {
        this.pharmacyPhone = pharmacyPhone;
    }

    public void setPharmacyType(String pharmacyType) {
        this.pharmacyType = pharmacyType;
    }

    public void setPharmacyTypeDetail(String pharmacyTypeDetail) {
        this.pharmacyTypeDetail = pharmacyTypeDetail;
    }

    public void setPharmacyTypeStr(String pharmacyTypeStr) {
        this.pharmacyTypeStr = pharmacyTypeStr;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public void setRegisterCapital(String registerCapital) {
        this.registerCapital = registerCapital;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
