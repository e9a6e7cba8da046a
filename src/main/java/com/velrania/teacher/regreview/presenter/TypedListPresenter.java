/*
 * Contract for a list screen driven by an int type, which also exposes a preselected item.
 */
package com.velrania.teacher.regreview.presenter;

import com.dorvabex.base.mvp.BaseListPresenter;
import com.velrania.teacher.module.common.entity.Id8NameVO;

public interface TypedListPresenter  extends BaseListPresenter {
    int getType();

    Id8NameVO getSelectedItem();
}
