/*
 * Serializable envelope around a response payload of type T. code, msg and data stay 0, null and
 * null until set, so callers that check code must still handle a null data.
 */
package com.velrania.teacher.base;

import java.io.Serializable;

/**
 * 服务器的统一应答：业务码 code（200 为成功）、提示 msg、数据 data。
 */
public class XybJavaResponseBean<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(T data) {
        this.data = data;
    }
}
