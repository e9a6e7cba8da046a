/*
 * One coverage period option: its id, a description text, and its premium held as a float amount.
 */
package com.velrania.user.module.insurance.entity;

import java.io.Serializable;

/**
 * 保障期限：期限说明（如“6个月”）和该期限的保费。
 */
public class InsOrderDate implements Serializable {
    private String id;
    private String content;
    private float amount;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public float getAmount() {
        return amount;
    }
}
