package com.velrania.teacher.module.set.contract;

import com.velrania.teacher.module.common.entity.Id8NameVO;

/**
 * 账号申诉第一步（选学校、填姓名和工号）的操作。
 */
public interface TeacherPickCallback {
    /**
     * 记下选择的学校
     *
     * @param school 学校
     */
    void onSchoolPicked(Id8NameVO school);

    /**
     * 在选择的学校里核对老师的姓名和工号，通过后进入申诉第二步
     *
     * @param name    姓名
     * @param staffId 工号
     */
    void checkTeacherInfo(String name, String staffId);

    /**
     * 打开学校列表
     */
    void openSchoolList();
}
