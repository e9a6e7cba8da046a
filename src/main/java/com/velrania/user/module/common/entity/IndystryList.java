/*
 * Serializable holder that wraps a list of IndystryInfo with a plain getter and setter.
 */
package com.velrania.user.module.common.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class IndystryList implements Serializable {

    private ArrayList<IndystryInfo> indystry_list;

    public void setIndystry_list(ArrayList<IndystryInfo> indystry_list) {
        this.indystry_list = indystry_list;
    }

    public ArrayList<IndystryInfo> getIndystry_list() {
        return indystry_list;
    }
}
