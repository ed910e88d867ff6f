/*
 * Wraps one list of Bank entries; the getter returns the stored list itself.
 */
package com.melsatra.finance.common.bean.network;

import java.util.List;

public class BankNet {
    private List<Bank> bankType;

    public List<Bank> getBankType() {
        return bankType;
    }

    public void setBankType(List<Bank> bankType) {
        this.bankType = bankType;
    }
}
