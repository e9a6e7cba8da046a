/*
 * List view for insured persons. The same selected person is passed with each fresh list so that
 * the matching row can be marked.
 */
package com.velrania.user.module.insurance.ui;

import com.dorvabex.base.view.RequestTag;
import com.velrania.user.module.insurance.entity.InsPerson;

import java.util.List;

/**
 * 被保人列表：pageType 1 常用被保人，2 选择被保人
 */
public interface InsPersonsView extends RequestTag {

    void initView(int pageType);

    // 追加被保人，选中与 selectedPerson 同 id 的一个
    void updataList(InsPerson selectedPerson, List<InsPerson> data);

    void showEmptyView();

    void hideEmptyView();

    void clear();

    void refreshComplete();
}
