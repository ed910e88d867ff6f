/*
 * EventBus event carrying a city and an address string; it sets no BaseEvent type, so getType
 * returns 0.
 */
package com.melsatra.commonlib.event;

import com.melsatra.commonlib.base.BaseEvent;

/**
 * 定位结果
 */
public class LocationEvent extends BaseEvent {

    private String city;

    private String address;

    public LocationEvent(String city, String address) {
        this.city = city;
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}
