/*
 * Carries one string, newData, with an rxId handed to BaseRx; it stays null unless given to the
 * two-argument constructor or setNewData.
 */
package com.velrania.teacher.common.rx;

import com.velrania.teacher.base.BaseRx;

public class RxSetting extends BaseRx {
    private String newData;

    public String getNewData() {
        return this.newData;
    }

    public RxSetting(int rxId) {
        super(rxId);
    }

    public RxSetting(int rxId, String newData) {
        super(rxId);
        this.newData = newData;
    }

    public void setNewData(String newData) {
        this.newData = newData;
    }
}
