/*
 * Serializable value object pairing a text label with a click listener. Both are set in the
 * constructor and can be replaced through setters; it holds no other state and runs no logic.
 */
package com.velrania.teacher.module.report.entity;

import android.view.View;

import java.io.Serializable;

public class UserReportSelectBean implements Serializable {
    private String name;
    private View.OnClickListener listener;

    public UserReportSelectBean(String name, View.OnClickListener listener) {
        this.listener = listener;
        this.name = name;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public String getName() {
        return name;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setName(String name) {
        this.name = name;
    }
}
