/*
 * Contract for the blog marking presenter: it stores the chosen action type and submits either a
 * scored review or a return with a reason.
 */
package com.velrania.teacher.marking.presenter;

import android.content.Context;

public interface BlogMarkingPresenter {
    /**
     * 执行操作
     *
     * @return 1 批阅 2退回修改
     */
    int getType();

    void setType(int type);

    // 退回修改
    void returnBlog(Context context, String uid, String adviserId, String reason);

    // 批阅
    void submitMarking(Context context, String uid, String adviserId, String fraction, String content);
}
