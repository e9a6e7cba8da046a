/*
 * Pairs an attendance status code with the student data it applies to.
 */
package com.velrania.user.module.sign_statistics.bean;

import java.io.Serializable;

public class SignBean implements Serializable {
    /**
     * Codes 0 to 3 are the values expected in the type field; nothing here rejects other values.
     */
    public static final int Checked = 0;//已考勤（正常）
    public static final int OutChecked = 1;//已考勤（非正常）
    public static final int NoChecked = 2;//未考勤
    public static final int NoActivite = 3;//未激活

    private int type;//0已考勤(正常),1已考勤（非正常）, 2未考勤,3未激活
    private SignStudentBean data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SignStudentBean getData() {
        return data;
    }

    public void setData(SignStudentBean data) {
        this.data = data;
    }
}
