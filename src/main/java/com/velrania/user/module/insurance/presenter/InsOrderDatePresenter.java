/*
 * Contract for the coverage-period picker: one method fetches the selectable periods.
 */
package com.velrania.user.module.insurance.presenter;

/**
 * 选择保障期限
 */
public interface InsOrderDatePresenter {

    void loadDates(boolean isLoading);
}
