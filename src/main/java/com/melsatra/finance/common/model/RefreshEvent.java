/*
 * Event with an optional int type passed through to BaseEvent.
 */
package com.melsatra.finance.common.model;

import com.melsatra.commonlib.base.BaseEvent;

public class RefreshEvent extends BaseEvent {
    public RefreshEvent() {
    }

    public RefreshEvent(int type) {
        super(type);
    }
}
