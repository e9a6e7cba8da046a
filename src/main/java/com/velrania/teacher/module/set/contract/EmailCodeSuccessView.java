/*
 * A separate type with the same single setCodeSuccess method as CodeSuccessView; as a RequestTag
 * it can tag calls.
 */
package com.velrania.teacher.module.set.contract;

import com.dorvabex.base.view.RequestTag;

public interface EmailCodeSuccessView extends RequestTag {
    void setCodeSuccess();
}
