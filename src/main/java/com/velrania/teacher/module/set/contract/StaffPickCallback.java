package com.velrania.teacher.module.set.contract;

import com.velrania.teacher.module.common.entity.Id8NameVO;

/**
 * onStaffPicked and onStaffSelected share a signature; only the method called tells the cases
 * apart.
 */
public interface StaffPickCallback {
    /**
     * 返回选择的带队老师
     *
     * @param result 老师
     */
    void onStaffPicked(Id8NameVO result);

    /**
     * 返回选择错误的信息
     *
     * @param msg 错误提示
     */
    void onStaffError(String msg);

    /**
     * 返回选择的老师
     *
     * @param result 老师
     */
    void onStaffSelected(Id8NameVO result);

    /**
     * 清除带队老师
     */
    void onStaffCleared();
}
