/*
 * Declares one no-argument refresh method for implementing classes.
 */
package com.velrania.teacher.module.notice.presenter;

public interface NoticeRefreshable {

    void refresh();
}
