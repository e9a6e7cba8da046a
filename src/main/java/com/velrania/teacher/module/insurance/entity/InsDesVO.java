/*
 * Serializable holder with getters only; amount is kept as a string, not a number.
 */
package com.velrania.teacher.module.insurance.entity;

import java.io.Serializable;

/**
 * 保险责任说明的一行：保障项目名称和保额。
 */
public class InsDesVO implements Serializable {

    private String name;
    private String amount;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }
}
