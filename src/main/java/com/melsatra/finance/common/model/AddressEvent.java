/*
 * Event with an optional int type passed through to BaseEvent.
 */
package com.melsatra.finance.common.model;

import com.melsatra.commonlib.base.BaseEvent;

public class AddressEvent extends BaseEvent {
    public AddressEvent() {
    }

    public AddressEvent(int type) {
        super(type);
    }
}
