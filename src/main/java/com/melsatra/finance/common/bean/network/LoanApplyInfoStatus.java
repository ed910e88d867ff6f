/*
 * Carries the answer to whether a user may apply for another loan: six boolean presence flags for
 * supporting information plus a text qualification verdict. The class only stores and returns
 * these values and does not derive qualificationStatus from the flags, so the two can be set
 * inconsistently.
 */
package com.melsatra.finance.common.bean.network;

/**
 * 更多借款--获取借款资格及状态
 */
public class LoanApplyInfoStatus {

    /**
     * Booleans default to false, so any flag never set reads as that information being absent.
     */
    private boolean hasLoanContactsInfo;//是否有紧急、其他联系人信息
    private boolean hasLoanManageInfo;//是否有绑卡信息
    private boolean hasLoanPharmacyInfo;//是否有医药账户信息
    private boolean hasUserBank;//是否有医药公司店铺信息
    private boolean hasUserDtlInfo;//是否有户口信息
    private boolean hasUserOccupationInfo;//是否有岗位信息
    /**
     * Only N and Y are listed, and an unset value is null, which is neither; a check for
     * equals("N") treats null as qualified, while a check for equals("Y") treats it as not
     * qualified.
     */
    private String qualificationStatus;//申请资质(N:缺少资质、Y:满足申请)

    public String getQualificationStatus() {
        return qualificationStatus;
    }

    public boolean isHasLoanContactsInfo() {
        return hasLoanContactsInfo;
    }

    public boolean isHasLoanManageInfo() {
        return hasLoanManageInfo;
    }

    public boolean isHasLoanPharmacyInfo() {
        return hasLoanPharmacyInfo;
    }

    public boolean isHasUserBank() {
        return hasUserBank;
    }

    public boolean isHasUserDtlInfo() {
        return hasUserDtlInfo;
    }

    public boolean isHasUserOccupationInfo() {
        return hasUserOccupationInfo;
    }

    public void setHasLoanContactsInfo(boolean hasLoanContactsInfo) {
        this.hasLoanContactsInfo = hasLoanContactsInfo;
    }

    public void setHasLoanManageInfo(boolean hasLoanManageInfo) {
        this.hasLoanManageInfo = hasLoanManageInfo;
    }

    public void setHasLoanPharmacyInfo(boolean hasLoanPharmacyInfo) {
        this.hasLoanPharmacyInfo = hasLoanPharmacyInfo;
    }

    public void setHasUserBank(boolean hasUserBank) {
        this.hasUserBank = hasUserBank;
    }

    public void setHasUserDtlInfo(boolean hasUserDtlInfo) {
        this.hasUserDtlInfo = hasUserDtlInfo;
    }

    public void setHasUserOccupationInfo(boolean hasUserOccupationInfo) {
        this.hasUserOccupationInfo = hasUserOccupationInfo;
    }

    public void setQualificationStatus(String qualificationStatus) {
        this.qualificationStatus = qualificationStatus;
    }
}
