/*
 * Event object carrying a mutable integer eventType that receivers read to tell kinds of event
 * apart.
 */
package com.velrania.teacher.base;

/**
 * RxBus 事件的基类：eventType 说明事件种类，子类带各自的数据。
 */
public class BaseRx {
    private int eventType;

    public BaseRx(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
