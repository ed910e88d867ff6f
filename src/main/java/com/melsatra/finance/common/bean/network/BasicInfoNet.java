/*
 * Carries a user's basic profile as plain String fields: car and house counts and loan amounts,
 * education, marriage, job post, address and its type, birthplace, email, income, loan purpose and
 * repayment source. Several values come in pairs where a base field sits beside a Str-suffixed
 * field, as degree and degreeStr, marriage and marriageStr, post and postStr, and userAddressType
 * and userAddressTypeStr. Every setter stores its argument unchanged and every getter returns the
 * stored value, so nothing keeps a pair consistent or checks any value.
 */
package com.melsatra.finance.common.bean.network;

public class BasicInfoNet {

    /**
     * Loan amounts are held as text, not numbers; callers that parse them must handle null and
     * non-numeric values themselves.
     */
    private String carLoanAmt;
    private String carNumber;
    /**
     * Paired with degreeStr; setting one leaves the other as it was, so both must be written to
     * keep them in step.
     */
    private String degree;
    private String degreeStr;
    private String department;
    private String houseLoanAmt;
    private String houseNumber;
    private String loanPurpose;
    /**
     * Same pairing as degree: marriage and marriageStr are independent, and neither is derived
     * from the other.
     */
    private String marriage;
    private String marriageStr;
    private String otherAssets;
    private String post;
    private String postStr;
    private String repaySource;
    private String userAddress;
    /**
     * userAddressType and userAddressTypeStr are separate stores; changing the type does not
     * refresh its Str counterpart.
     */
    private String userAddressType;
    private String userAddressTypeStr;
    private String userBirthplace;
    /**
     * userDtlId and userId are separate identifiers, and no check ties them together.
     */
    private String userDtlId;
    private String userEmail;
    private String userId;
    private String userName;
    private String workName;
    /**
     * yearIncome is a String, so an empty value, null and zero are all distinct states a caller
     * may receive.
     */
    private String yearIncome;

    public String getCarLoanAmt() {
        return carLoanAmt;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getDegree() {
        return degree;
    }

    public String getDegreeStr() {
        return degreeStr;
    }

    public String getDepartment() {
        return department;
    }

    public String getHouseLoanAmt() {
        return houseLoanAmt;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getLoanPurpose() {
        return loanPurpose;
    }

    public String getMarriage() {
        return marriage;
    }

    public String getMarriageStr() {
        return marriageStr;
    }

    public String getOtherAssets() {
        return otherAssets;
    }

    public String getPost() {
        return post;
    }

    public String getPostStr() {
        return postStr;
    }

    public String getRepaySource() {
        return repaySource;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getUserAddressType() {
        return userAddressType;
    }

    public String getUserAddressTypeStr() {
        return userAddressTypeStr;
    }

    public String getUserBirthplace() {
        return userBirthplace;
    }

    public String getUserDtlId() {
        return userDtlId;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getWorkName() {
        return workName;
    }

    public String getYearIncome() {
        return yearIncome;
    }

    /**
     * Like every setter here, it accepts null or an empty string without complaint.
     */
    public void setCarLoanAmt(String carLoanAmt) {
        this.carLoanAmt = carLoanAmt;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    /**
     * Writing degreeStr alone does not change degree; readers choosing which field to show must
     * pick one.
     */
    public void setDegreeStr(String degreeStr) {
        this.degreeStr = degreeStr;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setHouseLoanAmt(String houseLoanAmt) {
        this.houseLoanAmt = houseLoanAmt;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setLoanPurpose(String loanPurpose) {
        this.loanPurpose = loanPurpose;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public void setMarriageStr(String marriageStr) {
        this.marriageStr = marriageStr;
    }

    public void setOtherAssets(String otherAssets) {
        this.otherAssets = otherAssets;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setPostStr(String postStr) {
        this.postStr = postStr;
    }

    public void setRepaySource(String repaySource) {
        this.repaySource = repaySource;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public void setUserAddressType(String userAddressType) {
        this.userAddressType = userAddressType;
    }

    public void setUserAddressTypeStr(String userAddressTypeStr) {
        this.userAddressTypeStr = userAddressTypeStr;
    }

    public void setUserBirthplace(String userBirthplace) {
        this.userBirthplace = userBirthplace;
    }

    public void setUserDtlId(String userDtlId) {
        this.userDtlId = userDtlId;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public void setYearIncome(String yearIncome) {
        this.yearIncome = yearIncome;
    }

}
