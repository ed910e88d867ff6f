/*
 * Event object carrying an int type and an untyped data payload; the no-argument constructor
 * leaves type at 0 and data null.
 */
package com.melsatra.commonlib.base;

/**
 * EventBus 事件基类
 */
public class BaseEvent {

    private int type;

    private Object data;

    public BaseEvent() {
    }

    public BaseEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
