/*
 * Holds a chosen school as an Id8NameVO with an rxId handed to BaseRx; its only constructor takes
 * both, without a null check.
 */
package com.velrania.teacher.common.rx;

import com.velrania.teacher.base.BaseRx;
import com.velrania.teacher.module.common.entity.Id8NameVO;

public class RxSelectSchool extends BaseRx {
    private Id8NameVO school;

    public RxSelectSchool(int rxId, Id8NameVO school) {
        super(rxId);
        this.school = school;
    }

    public Id8NameVO getSchool() {
        return this.school;
    }

    public void setSchool(Id8NameVO school) {
        this.school = school;
    }
}
