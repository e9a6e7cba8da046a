/*
 * View contract whose single init call receives a position, a type, a SelectData and a checked
 * flag together.
 */
package com.velrania.teacher.module.notice.ui;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.notice.entity.SelectData;

public interface SelectItemView extends RequestTag {
    void init(int position, String type, SelectData select, boolean isCheck);
}
