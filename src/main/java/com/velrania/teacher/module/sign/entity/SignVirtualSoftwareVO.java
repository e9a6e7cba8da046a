/*
 * Serializable pair of string lists, names and packages, stored as given. Nothing here keeps their
 * lengths or order in step, and both are null until set.
 */
package com.velrania.teacher.module.sign.entity;

import java.io.Serializable;
import java.util.List;

public class SignVirtualSoftwareVO implements Serializable {
    private List<String> nameList;
    private List<String> packageList;

    public List<String> getNameList() {
        return nameList;
    }

    public List<String> getPackageList() {
        return packageList;
    }

    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
    }

    public void setPackageList(List<String> packageList) {
        this.packageList = packageList;
    }
}
