/*
 * One no-argument callback, setCodeSuccess; as a RequestTag it can also tag HTTP calls.
 */
package com.velrania.teacher.module.set.contract;

import com.dorvabex.base.view.RequestTag;

public interface CodeSuccessView extends RequestTag {
    void setCodeSuccess();
}
