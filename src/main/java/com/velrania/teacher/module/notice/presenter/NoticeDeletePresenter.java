/*
 * Declares one no-argument method, confirmDelete, for implementing classes.
 */
package com.velrania.teacher.module.notice.presenter;

public interface NoticeDeletePresenter {

    void confirmDelete();

}
