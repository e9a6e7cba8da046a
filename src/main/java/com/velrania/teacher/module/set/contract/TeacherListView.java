/*
 * Receives a whole List of Id8NameVO teachers in one call; as a RequestTag it can tag HTTP calls.
 */
package com.velrania.teacher.module.set.contract;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.util.List;

public interface TeacherListView extends RequestTag {

    void setTeacherList(List<Id8NameVO> teacherList);
}
