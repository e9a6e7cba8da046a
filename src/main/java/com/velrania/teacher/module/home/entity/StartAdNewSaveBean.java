/*
 * Serializable holder pairing a list of StartAdNewBean entries with an integer day-cycle counter.
 */
package com.velrania.teacher.module.home.entity;

import java.io.Serializable;
import java.util.List;

public class StartAdNewSaveBean implements Serializable {

    private List<StartAdNewBean> adList;

    /**
     * A primitive int that defaults to 0; no code here updates it from adList.
     */
    private int toDayCycleNum;

    public List<StartAdNewBean> getAdList() {
        return adList;
    }

    public int getToDayCycleNum() {
        return toDayCycleNum;
    }

    public void setAdList(List<StartAdNewBean> adList) {
        this.adList = adList;
    }

    public void setToDayCycleNum(int toDayCycleNum) {
        this.toDayCycleNum = toDayCycleNum;
    }
}
