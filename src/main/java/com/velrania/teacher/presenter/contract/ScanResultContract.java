/*
 * The two actions of the scan result screen, implemented by ScanResultPresenter.
 */
package com.velrania.teacher.presenter.contract;

public interface ScanResultContract {

    void cancel();

    void confirmBind();

}
