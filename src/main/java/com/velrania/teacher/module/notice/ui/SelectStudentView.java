/*
 * View contract whose single init call takes a selection state, a content list string, a type, a
 * SelectData and a checked flag.
 */
package com.velrania.teacher.module.notice.ui;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.notice.entity.SelectData;

public interface SelectStudentView extends RequestTag {
    void init(int selectState, String contentList, String type, SelectData select, boolean isCheck);

}
