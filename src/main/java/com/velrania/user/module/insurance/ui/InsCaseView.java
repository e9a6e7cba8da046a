/*
 * View for the terms list: it sets itself up and shows the terms it is given.
 */
package com.velrania.user.module.insurance.ui;

import com.dorvabex.base.view.RequestTag;
import com.velrania.user.module.insurance.entity.InsCaseEntity;

import java.util.List;

/**
 * 条款列表
 */
public interface InsCaseView extends RequestTag {

    void init();

    void updataList(List<InsCaseEntity> list);
}
