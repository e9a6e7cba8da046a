/*
 * Report-reason option with a display name and a submitted value. Unlike the Serializable
 * entities, it cannot go into a Bundle unchanged.
 */
package com.velrania.teacher.module.report.entity;

/**
 * 举报原因选项：name 显示给用户，value 随举报提交
 */
public class Option {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
