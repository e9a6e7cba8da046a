/*
 * List view for coverage periods: presenters clear it, fill it, toggle its empty state and end
 * refreshes.
 */
package com.velrania.user.module.insurance.ui;

import com.dorvabex.base.view.RequestTag;
import com.velrania.user.module.insurance.entity.InsOrderDate;

import java.util.List;

/**
 * 选择保障期限
 */
public interface InsOrderDateView extends RequestTag {

    void initView();

    void updataList(List<InsOrderDate> dataList);

    void showEmptyView();

    void hideEmptyView();

    void clear();

    void refreshComplete();
}
