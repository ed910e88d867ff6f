/*
 * Pairs a province name with its list of cities through plain getters and setters; the list is
 * stored and returned as given.
 */
package com.melsatra.finance.common.bean.location;

import java.util.List;

public class Province {
    private String province;
    private List<City> city_list;

    public String getProvince() {
        return province;
    }

    public List<City> getCity_list() {
        return city_list;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity_list(List<City> city_list) {
        this.city_list = city_list;
    }
}
