/*
 * Pairs an area's id with its display name; both are read-only, so values come only from
 * deserialization.
 */
package com.velrania.teacher.module.common.entity;

import java.io.Serializable;

/**
 * 一个地区（国家、省、市、区县）：地址选择页的一行。
 */
public class AreaInfoVO implements Serializable {

    private String addressId;
    private String addressName;

    public String getAddressId() {
        return addressId;
    }

    public String getAddressName() {
        return addressName;
    }
}
