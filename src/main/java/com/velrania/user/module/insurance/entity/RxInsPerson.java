/*
 * Bundles an add-or-edit type code with one InsPerson in a serializable object.
 */
package com.velrania.user.module.insurance.entity;

import java.io.Serializable;

public class RxInsPerson implements Serializable {
    public static final int TYPE_ADD = 1;
    public static final int TYPE_EDIT = 2;
    private int type;
    private InsPerson insPerson;

    /**
     * Both values are stored as passed. The type is not checked against TYPE_ADD or TYPE_EDIT, and
     * insPerson may be null.
     */
    public RxInsPerson(int type, InsPerson insPerson) {
        this.type = type;
        this.insPerson = insPerson;
    }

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
}
