/*
 * Holds a city name and its county list in mutable fields; the list getter returns the stored
 * reference itself, so changes made through it alter this object.
 */
package com.melsatra.finance.common.bean.location;

import java.util.List;

public class City {
    private String city;
    private List<County> county_list;

    public String getCity() {
        return city;
    }

    public List<County> getCounty_list() {
        return county_list;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty_list(List<County> county_list) {
        this.county_list = county_list;
    }
}
