/*
 * Pairs an int type with an InsPerson and an InsOrderDate in one serializable object. The two
 * public constants name the type values 1 and 2.
 */
package com.velrania.user.module.insurance.entity;

import java.io.Serializable;

public class RxInsOrder implements Serializable {
    /**
     *  edit type
     */
    public static final int TYPE_EDIT_PERSON = 1;//修改参保人信息
    public static final int TYPE_SELECT_DATE = 2;//修改开始日期

    /**
     * Defaults to 0 until setType is called, which matches neither constant. The setter does not
     * check the value.
     */
    private int type;
    private InsPerson insPerson;
    private InsOrderDate insOrderDate;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public InsPerson getInsPerson() {
        return insPerson;
    }

    public void setInsPerson(InsPerson insPerson) {
        this.insPerson = insPerson;
    }

    public InsOrderDate getInsOrderDate() {
        return insOrderDate;
    }

    public void setInsOrderDate(InsOrderDate insOrderDate) {
        this.insOrderDate = insOrderDate;
    }
}
