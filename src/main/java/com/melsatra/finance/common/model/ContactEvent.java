/*
 * Event with an optional int type passed through to BaseEvent.
 */
package com.melsatra.finance.common.model;

import com.melsatra.commonlib.base.BaseEvent;

public class ContactEvent extends BaseEvent {
    public ContactEvent() {
    }

    public ContactEvent(int type) {
        super(type);
    }
}
