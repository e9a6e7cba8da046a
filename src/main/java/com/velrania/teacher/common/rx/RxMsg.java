/*
 * Carries either a name or an unread app message count, with an rxId handed to BaseRx.
 */
package com.velrania.teacher.common.rx;

import com.velrania.teacher.base.BaseRx;

public class RxMsg extends BaseRx {
    private String name;
    private int unreadAppMsgCount;

    public String getName() {
        return this.name;
    }

    public int getUnreadAppMsgCount() {
        return this.unreadAppMsgCount;
    }

    public RxMsg(int rxId) {
        super(rxId);
    }

    public RxMsg(int rxId, String name) {
        super(rxId);
        this.name = name;
    }

    /**
     * Chosen over the String constructor by argument type; name stays null here, while the String
     * constructor leaves the count at 0.
     */
    public RxMsg(int rxId, int unreadAppMsgCount) {
        super(rxId);
        this.unreadAppMsgCount = unreadAppMsgCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnreadAppMsgCount(int unreadAppMsgCount) {
        this.unreadAppMsgCount = unreadAppMsgCount;
    }
}
