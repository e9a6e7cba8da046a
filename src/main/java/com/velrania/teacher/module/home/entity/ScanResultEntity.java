package com.velrania.teacher.module.home.entity;

import java.io.Serializable;

/**
 * The JSON carried by a web-login QR code: code and key identify the login the scan confirms or
 * cancels. Passed on to CaptureLoginActivity as "DATA".
 */
public class ScanResultEntity implements Serializable {
    private String code;

    private String key;

    public String getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }
}
