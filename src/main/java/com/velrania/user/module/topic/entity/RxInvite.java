/*
 * Serializable wrapper holding one InviterData under data, null until set.
 */
package com.velrania.user.module.topic.entity;

import java.io.Serializable;

public class RxInvite implements Serializable{
    InviterData data;

    public InviterData getData() {
        return data;
    }

    public void setData(InviterData data) {
        this.data = data;
    }

}
