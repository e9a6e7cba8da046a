/*
 * Shows the chosen Id8NameVO with its uid, name, phone and the full list, and reports a selection
 * outcome as success and updated flags plus the chosen id.
 */
package com.velrania.teacher.module.set.contract;

import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.util.List;

public interface TeacherSelectCallback {
    void showTeacherDetail(Id8NameVO selectedTeacher, String uid, String name, String phone, List<Id8NameVO> teacher);

    void showSelectResult(boolean success, boolean updated, String selectId);
}
