/*
 * Serializable holder pairing a list of AreaInfoVO entries with a string address type; it only
 * stores and returns the same objects it is given, with no checks or copying.
 */
package com.velrania.teacher.module.common.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class AreaListVO implements Serializable {

    private ArrayList<AreaInfoVO> addressList;
    private String addressType;

    public ArrayList<AreaInfoVO> getAddressList() {
        return addressList;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressList(ArrayList<AreaInfoVO> addressList) {
        this.addressList = addressList;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }
}
