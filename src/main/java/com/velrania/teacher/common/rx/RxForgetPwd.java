/*
 * Pairs a school, given as an Id8NameVO, with an account string, next to the rxId handed to
 * BaseRx.
 */
package com.velrania.teacher.common.rx;

import com.velrania.teacher.base.BaseRx;
import com.velrania.teacher.module.common.entity.Id8NameVO;

public class RxForgetPwd extends BaseRx {
    private String account;
    private Id8NameVO school;

    /**
     * The only constructor needs both values; neither is checked, so a null passes straight
     * through to the getters.
     */
    public RxForgetPwd(int rxId, Id8NameVO school, String account) {
        super(rxId);
        this.school = school;
        this.account = account;
    }

    public String getAccount() {
        return this.account;
    }

    public Id8NameVO getSchool() {
        return this.school;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setSchool(Id8NameVO school) {
        this.school = school;
    }
}
