/*
 * Initialised in one call with a push flag plus an AutoSignConfig; AutoSignView's init takes the
 * config alone.
 */
package com.velrania.teacher.module.set.contract;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.set.entity.AutoSignConfig;

public interface AutoSignSwitchView extends RequestTag {
    void init(boolean pushFlag, AutoSignConfig autoSignConfig);
}
