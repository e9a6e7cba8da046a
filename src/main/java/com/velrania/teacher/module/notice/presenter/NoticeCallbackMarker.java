/*
 * Declares an empty marker interface that has no methods.
 */
package com.velrania.teacher.module.notice.presenter;

public interface NoticeCallbackMarker {
}
