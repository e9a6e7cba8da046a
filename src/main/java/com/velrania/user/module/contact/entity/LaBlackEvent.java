package com.velrania.user.module.contact.entity;

import java.io.Serializable;

/**
 * A serializable event that pairs an int type, one of the two constants below, with a uid string.
 * The constructor sets both fields, and the setters can change them later.
 */
public class LaBlackEvent implements Serializable {

    /**
     * The constructor does not check event_type, so a value other than these two constants is
     * stored as given.
     */
    public static final int EVENT_LA_BLACK = 1;
    public static final int EVENT_CHANCE_BLACK = 2;

    private int event_type;
    private String uid;

    public LaBlackEvent(int event_type, String uid) {
        this.event_type = event_type;
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getEvent_type() {
        return event_type;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }
}
