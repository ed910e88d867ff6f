/*
 * LitePal model for employment details tied to a hospital: name, level, address and phone,
 * department, work experience, duty, monthly salary, a formal-employee flag and a loan type tag.
 * It is plain getters and setters over persisted fields.
 */
package com.melsatra.finance.common.bean.database;

import org.litepal.crud.DataSupport;

/**
 * DataSupport makes each private field a LitePal column, saved and queried through the inherited
 * methods.
 */
public class CareerInfo extends DataSupport {
    /**
     * String fields have no initializer and read null until set.
     */
    private String hospitalName;
    private String hospitalLevel;
    private String address;
    private String hospitalPhone;
    private String departmentName;
    private String workExp;
    /**
     * Stored as an int rather than a boolean and defaults to 0; the setter accepts any value.
     */
    private int formalClerk;//是否是正式员工
    private String duty;
    /**
     * Kept as a String, so no numeric parsing or validation happens here.
     */
    private String monthSalary;
    private String loanType;

    public String getAddress() {
        return address;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDuty() {
        return duty;
    }

    public int getFormalClerk() {
        return formalClerk;
    }

    public String getHospitalLevel() {
        return hospitalLevel;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getHospitalPhone() {
        return hospitalPhone;
    }

    public String getLoanType() {
        return loanType;
    }

    public String getMonthSalary() {
        return monthSalary;
    }

    public String getWorkExp() {
        return workExp;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    /**
     * Stores any int unchanged, with no check.
     */
    public void setFormalClerk(int formalClerk) {
        this.formalClerk = formalClerk;
    }

    public void setHospitalLevel(String hospitalLevel) {
        this.hospitalLevel = hospitalLevel;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setHospitalPhone(String hospitalPhone) {
        this.hospitalPhone = hospitalPhone;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public void setMonthSalary(String monthSalary) {
        this.monthSalary = monthSalary;
    }

    public void setWorkExp(String workExp) {
        this.workExp = workExp;
    }
}
