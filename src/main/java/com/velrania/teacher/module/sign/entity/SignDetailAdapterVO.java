package com.velrania.teacher.module.sign.entity;

import java.io.Serializable;

/**
 * One row of a day's sign records: tag "上" for the sign-in, "下" for the sign-out.
 */
public class SignDetailAdapterVO implements Serializable {
    private String tag;
    private String time;
    private String address;
    /**
     * 0 正常, 1 外勤, 9 缺卡.
     */
    private int statue;
    private String reason;

    public String getTag() {
        return tag;
    }

    public String getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }

    public int getStatue() {
        return statue;
    }

    public String getReason() {
        return reason;
    }
}
