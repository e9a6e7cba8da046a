/*
 * Form view for one person: drawn once for a mode and person, then each picked value's name is
 * shown as it is chosen.
 */
package com.velrania.user.module.insurance.ui;

import com.dorvabex.base.view.RequestTag;
import com.velrania.user.module.insurance.entity.InsPerson;

/**
 * 填写个人信息、新增或修改被保人
 */
public interface InsPersonAEView extends RequestTag {

    void initView(int type, InsPerson person);

    void setSex(String sexName);

    void setBirth(String birth);

    void setCert(String cert);

    void setRelation(String relation);
}
