/*
 * Carries an optional otherUid string with an rxId handed to BaseRx; otherUid is null when the
 * rxId-only constructor is used.
 */
package com.velrania.teacher.common.rx;

import com.velrania.teacher.base.BaseRx;

public class RxUser extends BaseRx {
    private String otherUid;

    public String getOtherUid() {
        return this.otherUid;
    }

    public RxUser(int rxId) {
        super(rxId);
    }

    public RxUser(int rxId, String otherUid) {
        super(rxId);
        this.otherUid = otherUid;
    }

    public void setOtherUid(String otherUid) {
        this.otherUid = otherUid;
    }
}
