/*
 * Receives an AutoSignConfig through init, and as a RequestTag it can tag HTTP requests.
 */
package com.velrania.teacher.module.set.contract;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.set.entity.AutoSignConfig;

public interface AutoSignView extends RequestTag {

    void init(AutoSignConfig autoSignConfig);
}
