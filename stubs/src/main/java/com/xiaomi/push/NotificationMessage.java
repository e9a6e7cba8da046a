// Stand-in for the xiaomi push SDK's notification message (not served by any registry).
package com.xiaomi.push;

public class NotificationMessage {
    private String id;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
