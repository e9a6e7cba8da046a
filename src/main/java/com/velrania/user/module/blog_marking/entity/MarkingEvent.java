/*
 * Carries one int code describing a marking-related change, meant to be one of the two constants;
 * nothing in the class checks the value it is given.
 */
package com.velrania.user.module.blog_marking.entity;

import java.io.Serializable;

public class MarkingEvent implements Serializable {

    /**
     * 标记
     */
    public static final int EVENT_MARKING = 1;
    /**
     * 批阅编辑界面状态改变
     */
    public static final int EVENT_EDIT = 2;

    /**
     * 标记or批阅状态
     */
    private int event_type;

    public MarkingEvent(int event_type) {
        super();
        this.event_type = event_type;
    }

    public int getEvent_type() {
        return event_type;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

}
