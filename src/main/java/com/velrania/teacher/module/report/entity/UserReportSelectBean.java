package com.velrania.teacher.module.report.entity;

import android.view.View;

import java.io.Serializable;

/**
 * Pairs a display name with the click listener to run for it. Both are set by the constructor and
 * can be replaced later through the setters.
 */
public class UserReportSelectBean implements Serializable {
    private String name;
    private View.OnClickListener l;

    public UserReportSelectBean(String name, View.OnClickListener l) {
        this.l = l;
        this.name = name;
    }

    public View.OnClickListener getL() {
        return l;
    }

    public String getName() {
        return name;
    }

    public void setL(View.OnClickListener l) {
        this.l = l;
    }

    public void setName(String name) {
        this.name = name;
    }
}
