/*
 * Declares a second empty marker interface without methods.
 */
package com.velrania.teacher.module.notice.presenter;

public interface NoticeSelectMarker {
}
