package com.velrania.teacher.module.set.contract;

import com.velrania.teacher.module.common.entity.Id8NameVO;

/**
 * 重置密码第一步（选学校、填账号）的操作。
 */
public interface StaffPickCallback {
    /**
     * 记下选择的学校
     *
     * @param school 学校
     */
    void onSchoolPicked(Id8NameVO school);

    /**
     * 在选择的学校里检查账号，按它绑定的安全手机或邮箱打开重置页
     *
     * @param userName 账号
     */
    void checkAccount(String userName);

    /**
     * 打开账号申诉
     *
     * @param school 学校
     */
    void openAccountAppeal(Id8NameVO school);

    /**
     * 打开学校列表
     */
    void openSchoolList();
}
