package com.velrania.teacher.module.set.contract;

import com.velrania.teacher.module.common.entity.Id8NameVO;

/**
 * Three outcomes, one method each: picked, failed with code and message, cleared.
 */
public interface TeacherPickCallback {
    /**
     * 返回选择的带队老师
     *
     * @param result 老师
     */
    void onTeacherPicked(Id8NameVO result);

    /**
     * 返回选择错误的信息
     *
     * @param code 错误编码
     * @param msg  错误提示
     */
    void onTeacherFailed(String code, String msg);

    /**
     * 清除带队老师
     */
    void onTeacherCleared();
}
