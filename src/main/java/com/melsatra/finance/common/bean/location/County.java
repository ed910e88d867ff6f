/*
 * Holds a county name, written through setCounty.
 */
package com.melsatra.finance.common.bean.location;

public class County {
    private String county;

    public void setCounty(String county) {
        this.county = county;
    }
}
