/*
 * Serializable bundle of RadioInfo options plus the index of the chosen one. The pair matches the
 * list and selectedPos arguments that RadioListAdapter takes.
 */
package com.velrania.user.module.common.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class RadioList implements Serializable {

    private ArrayList<RadioInfo> radioInfos;
    /**
     * Defaults to 0, the first option, and is never checked against the size of radioInfos.
     */
    private int selectPos = 0;

    public ArrayList<RadioInfo> getRadioInfos() {
        return radioInfos;
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public void setRadioInfos(ArrayList<RadioInfo> radioInfos) {
        this.radioInfos = radioInfos;
    }
}
