/*
 * Wraps one Id8NameListObj alongside an rxId handed to BaseRx; the rxId-only constructor leaves
 * data null, so callers of getData must handle null.
 */
package com.velrania.teacher.common.rx;

import com.velrania.teacher.base.BaseRx;
import com.velrania.teacher.module.help_center.entity.Id8NameListObj;

public class RxFilter extends BaseRx {
    private Id8NameListObj data;

    public Id8NameListObj getData() {
        return this.data;
    }

    public RxFilter(int rxId) {
        super(rxId);
    }

    public RxFilter(int rxId, Id8NameListObj data) {
        super(rxId);
        this.data = data;
    }

    public void setData(Id8NameListObj data) {
        this.data = data;
    }
}
