/*
 * Draws one policy's detail; InsOrderDetailPresenterImpl first passes null, then the loaded
 * policy.
 */
package com.velrania.user.module.insurance.ui;

import com.dorvabex.base.view.RequestTag;
import com.velrania.user.module.insurance.entity.InsOrder;

/**
 * 保单详情
 */
public interface InsOrderDetailView extends RequestTag {

    void initView(InsOrder order);
}
