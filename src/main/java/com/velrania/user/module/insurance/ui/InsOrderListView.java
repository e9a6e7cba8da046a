/*
 * List view for policies: its type is set once, then each load clears and refills it.
 */
package com.velrania.user.module.insurance.ui;

import com.dorvabex.base.view.RequestTag;
import com.velrania.user.module.insurance.entity.InsOrder;

import java.util.List;

/**
 * 我的保单：type 0 历史保单，其他为当前保单
 */
public interface InsOrderListView extends RequestTag {

    void initView(int type);

    void updataList(List<InsOrder> orders);

    void showEmptyView();

    void hideEmptyView();

    void clear();

    void refreshComplete();
}
