/*
 * Serializable holder of a sign token, a refresh token and an expiry time as a long; it only
 * stores values, and nothing here compares the expiry with the current time.
 */
package com.velrania.teacher.module.common.entity;

import java.io.Serializable;

public class SignTokenVO implements Serializable {

    private long expireTime;
    private String refreshToken;
    private String signToken;

    public long getExpireTime() {
        return expireTime;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getSignToken() {
        return signToken;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setSignToken(String signToken) {
        this.signToken = signToken;
    }
}
