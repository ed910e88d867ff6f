/*
 * Read-only bank name and code; only getters exist, so nothing here changes them.
 */
package com.melsatra.finance.common.bean.network;

/**
 * 银行
 */
public class Bank {

    private String bankName;//银行名称
    private String bankCode;//银行编码

    public String getBankName() {
        return bankName;
    }

    public String getBankCode() {
        return bankCode;
    }
}
