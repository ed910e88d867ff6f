/*
 * Holds a user's family and contact details: children count, fertility and marriage status, a
 * general contact and a family contact each with name, phone and type, a contactsId, a knowLoan
 * value and the userId. Five fields have a Str-suffixed twin, and every accessor stores or returns
 * its field as given, so nothing keeps a twin in step or checks phone text.
 */
package com.melsatra.finance.common.bean.network;

public class FamilyInfoNet {

    /**
     * childrenNumbers is text even though it names a count, so a caller needing a number must
     * parse it.
     */
    private String childrenNumbers;
    private String childrenNumbersStr;
    /**
     * contactsId has no counterpart among the familyContacts fields, which carry only name, phone
     * and type.
     */
    private String contactsId;
    /**
     * The general contact and the family contact are two parallel groups of name, phone and type;
     * setting one group never touches the other.
     */
    private String contactsName;
    private String contactsPhone;
    private String contactsType;
    private String contactsTypeStr;
    private String familyContactsName;
    private String familyContactsPhone;
    private String familyContactsType;
    private String familyContactsTypeStr;
    /**
     * fertilityStatus and fertilityStatusStr are independent fields, as are marriageStatus and
     * marriageStatusStr.
     */
    private String fertilityStatus;
    private String fertilityStatusStr;
    /**
     * knowLoan is free text; this class defines no allowed values for it.
     */
    private String knowLoan;
    private String marriageStatus;
    private String marriageStatusStr;
    /**
     * userId here is separate from contactsId, and nothing links the two.
     */
    private String userId;

    public String getChildrenNumbers() {
        return childrenNumbers;
    }

    public String getChildrenNumbersStr() {
        return childrenNumbersStr;
    }

    public String getContactsId() {
        return contactsId;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    /**
     * Returns contactsType as stored; contactsTypeStr must be read separately and may differ.
     */
    public String getContactsType() {
        return contactsType;
    }

    public String getContactsTypeStr() {
        return contactsTypeStr;
    }

    public String getFamilyContactsName() {
        return familyContactsName;
    }

    public String getFamilyContactsPhone() {
        return familyContactsPhone;
    }

    public String getFamilyContactsType() {
        return familyContactsType;
    }

    public String getFamilyContactsTypeStr() {
        return familyContactsTypeStr;
    }

    public String getFertilityStatus() {
        return fertilityStatus;
    }

    public String getFertilityStatusStr() {
        return fertilityStatusStr;
    }

    public String getKnowLoan() {
        return knowLoan;
    }

    public String getMarriageStatus() {
        return marriageStatus;
    }

    public String getMarriageStatusStr() {
        return marriageStatusStr;
    }

    public String getUserId() {
        return userId;
    }

    public void setChildrenNumbers(String childrenNumbers) {
        this.childrenNumbers = childrenNumbers;
    }

    public void setChildrenNumbersStr(String childrenNumbersStr) {
        this.childrenNumbersStr = childrenNumbersStr;
    }

    public void setContactsId(String contactsId) {
        this.contactsId = contactsId;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public void setContactsType(String contactsType) {
        this.contactsType = contactsType;
    }

    public void setContactsTypeStr(String contactsTypeStr) {
        this.contactsTypeStr = contactsTypeStr;
    }

    public void setFamilyContactsName(String familyContactsName) {
        this.familyContactsName = familyContactsName;
    }

    public void setFamilyContactsPhone(String familyContactsPhone) {
        this.familyContactsPhone = familyContactsPhone;
    }

    public void setFamilyContactsType(String familyContactsType) {
        this.familyContactsType = familyContactsType;
    }

    public void setFamilyContactsTypeStr(String familyContactsTypeStr) {
        this.familyContactsTypeStr = familyContactsTypeStr;
    }

    public void setFertilityStatus(String fertilityStatus) {
        this.fertilityStatus = fertilityStatus;
    }

    public void setFertilityStatusStr(String fertilityStatusStr) {
        this.fertilityStatusStr = fertilityStatusStr;
    }

    public void setKnowLoan(String knowLoan) {
        this.knowLoan = knowLoan;
    }

    public void setMarriageStatus(String marriageStatus) {
        this.marriageStatus = marriageStatus;
    }

    public void setMarriageStatusStr(String marriageStatusStr) {
        this.marriageStatusStr = marriageStatusStr;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
