/*
 * View for an insurance product's detail: set up once, then show the loaded detail.
 */
package com.velrania.user.module.insurance.ui;

import com.dorvabex.base.view.RequestTag;
import com.velrania.user.module.insurance.entity.InsDetail;

/**
 * 保险详情
 */
public interface InsDetailView extends RequestTag {

    void initView();

    void updataDetail(InsDetail detail);
}
