/*
 * Serializable pair of an advisor's name and phone, both plain strings read through getters only.
 */
package com.velrania.teacher.module.reg_review.entity;

import java.io.Serializable;

/**
 * 指导老师：姓名、电话
 *
 */
public class Advisor implements Serializable {

    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
