/*
 * Holds a GoBackVO with an rxId handed to BaseRx; goBackVO stays null after the rxId-only
 * constructor until setGoBackVO is called.
 */
package com.velrania.teacher.common.rx;

import com.velrania.teacher.base.BaseRx;
import com.velrania.teacher.module.web.entity.GoBackVO;

public class RxWeb extends BaseRx {
    private GoBackVO goBackVO;

    public GoBackVO getGoBackVO() {
        return this.goBackVO;
    }

    public RxWeb(int rxId) {
        super(rxId);
    }

    public RxWeb(int rxId, GoBackVO goBackVO) {
        super(rxId);
        this.goBackVO = goBackVO;
    }

    public void setGoBackVO(GoBackVO goBackVO) {
        this.goBackVO = goBackVO;
    }
}
