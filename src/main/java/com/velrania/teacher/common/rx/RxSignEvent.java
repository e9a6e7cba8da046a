/*
 * Carries either a picture path or a PlanDefaultVO, with an rxId handed to BaseRx. Each
 * constructor fills at most one of them, so the other stays null until its setter is called.
 */
package com.velrania.teacher.common.rx;

import com.velrania.teacher.base.BaseRx;
import com.velrania.teacher.module.sign.entity.PlanDefaultVO;

public class RxSignEvent extends BaseRx {
    private String picPath;
    private PlanDefaultVO planDefaultVO;

    public RxSignEvent(int rxId) {
        super(rxId);
    }

    public RxSignEvent(int rxId, String picPath) {
        super(rxId);
        this.picPath = picPath;
    }

    /**
     * A bare null second argument matches both this and the String constructor, so it must be cast
     * to pick one.
     */
    public RxSignEvent(int rxId, PlanDefaultVO planDefaultVO) {
        super(rxId);
        this.planDefaultVO = planDefaultVO;
    }

    public String getPicPath() {
        return this.picPath;
    }

    public PlanDefaultVO getPlanDefaultVO() {
        return this.planDefaultVO;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setPlanDefaultVO(PlanDefaultVO planDefaultVO) {
        this.planDefaultVO = planDefaultVO;
    }
}
