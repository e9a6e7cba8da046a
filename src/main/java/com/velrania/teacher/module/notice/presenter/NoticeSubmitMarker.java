/*
 * Declares a third empty marker interface, again without methods.
 */
package com.velrania.teacher.module.notice.presenter;

public interface NoticeSubmitMarker {

}
