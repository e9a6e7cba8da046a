/*
 * Carries one access_token string, read-only, so it is only filled by deserialization.
 */
package com.velrania.teacher.module.common.entity;

import java.io.Serializable;

/**
 * ACCESS_TOKEN_URL 的数据：access_token。
 */
public class TokenVO implements Serializable {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
