/*
 * Serializable list of RadioInfoVO entries with a selected position that starts at 0; nothing here
 * checks that the position lies inside the list, which is null until set.
 */
package com.velrania.teacher.module.common.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class RadioListVO implements Serializable {

    private ArrayList<RadioInfoVO> radioInfos;
    private int selectPos = 0;

    public ArrayList<RadioInfoVO> getRadioInfos() {
        return radioInfos;
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setRadioInfos(ArrayList<RadioInfoVO> radioInfos) {
        this.radioInfos = radioInfos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
