/*
 * LitePal model for family and contact details: marriage status, children, two relationships, a
 * relative's and an emergency contact's name and phone, two int answers and a loan type tag. It is
 * plain getters and setters over persisted fields.
 */
package com.melsatra.finance.common.bean.database;

import org.litepal.crud.DataSupport;

/**
 * DataSupport makes each private field a LitePal column, saved and queried through the inherited
 * methods.
 */
public class FamilyInfo extends DataSupport {

    /**
     * String fields have no initializer and read null until set.
     */
    private String marriageStatus;
    private String childrenNumbers;
    private String relationship01;
    private String relationship02;
    private String relativeName;
    private String relativePhoneNum;
    private String eContactName;
    private String eContactPhoneNum;
    private String loanType;
    /**
     * knowLoan and haveChild start at 999 rather than 0, so a fresh record reads 999 until a
     * setter runs, and a stored 0 stays distinguishable from an unset value.
     */
    private int knowLoan = 999;
    private int haveChild = 999;

    public String getChildrenNumbers() {
        return childrenNumbers;
    }

    /**
     * Accessors use a capital E, getEContactName and setEContactName, for the field eContactName.
     */
    public String getEContactName() {
        return eContactName;
    }

    public String getEContactPhoneNum() {
        return eContactPhoneNum;
    }

    /**
     * Returns 999 on a record where setHaveChild was never called.
     */
    public int getHaveChild() {
        return haveChild;
    }

    /**
     * Returns 999 on a record where setKnowLoan was never called.
     */
    public int getKnowLoan() {
        return knowLoan;
    }

    public String getLoanType() {
        return loanType;
    }

    public String getMarriageStatus() {
        return marriageStatus;
    }

    public String getRelationship01() {
        return relationship01;
    }

    public String getRelationship02() {
        return relationship02;
    }

    public String getRelativeName() {
        return relativeName;
    }

    public String getRelativePhoneNum() {
        return relativePhoneNum;
    }

    public void setChildrenNumbers(String childrenNumbers) {
        this.childrenNumbers = childrenNumbers;
    }

    public void setEContactName(String eContactName) {
        this.eContactName = eContactName;
    }

    public void setEContactPhoneNum(String eContactPhoneNum) {
        this.eContactPhoneNum = eContactPhoneNum;
    }

    /**
     * Any int is stored, with no range check.
     */
    public void setHaveChild(int haveChild) {
        this.haveChild = haveChild;
    }

    /**
     * Any int is stored, with no range check.
     */
    public void setKnowLoan(int knowLoan) {
        this.knowLoan = knowLoan;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public void setMarriageStatus(String marriageStatus) {
        this.marriageStatus = marriageStatus;
    }

    public void setRelationship01(String relationship01) {
        this.relationship01 = relationship01;
    }

    public void setRelationship02(String relationship02) {
        this.relationship02 = relationship02;
    }

    public void setRelativeName(String relativeName) {
        this.relativeName = relativeName;
    }

    public void setRelativePhoneNum(String relativePhoneNum) {
        this.relativePhoneNum = relativePhoneNum;
    }
}
