/*
 * Contract for submitting or refusing one review item.
 */
package com.velrania.teacher.regreview.presenter;

public interface SinglePresenter {
    void submitSingle();

    void refuseSingle();
}
