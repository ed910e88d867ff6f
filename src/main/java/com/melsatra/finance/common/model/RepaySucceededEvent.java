/*
 * Marker event with no fields; only its class tells it apart.
 */
package com.melsatra.finance.common.model;

import com.melsatra.commonlib.base.BaseEvent;

public class RepaySucceededEvent extends BaseEvent {
}
