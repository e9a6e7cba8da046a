/*
 * Contract for rejecting items with a reason entered by the user.
 */
package com.velrania.teacher.regreview.presenter;

public interface  RejectPresenter {

    void reject(String reason);
}
