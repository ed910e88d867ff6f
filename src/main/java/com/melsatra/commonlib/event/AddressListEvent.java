/*
 * EventBus event carrying a list of AddressItem results; its type stays at the BaseEvent default
 * of 0 and the list is returned as given.
 */
package com.melsatra.commonlib.event;

import com.melsatra.commonlib.base.BaseEvent;
import com.melsatra.commonlib.model.AddressItem;

import java.util.List;

/**
 * 地址搜索结果列表
 */
public class AddressListEvent extends BaseEvent {

    private List<AddressItem> addressList;

    public AddressListEvent(List<AddressItem> addressList) {
        this.addressList = addressList;
    }

    public List<AddressItem> getAddressList() {
        return addressList;
    }
}
