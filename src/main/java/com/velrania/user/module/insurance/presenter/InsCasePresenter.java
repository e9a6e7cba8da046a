/*
 * A single operation that loads the terms list for the screen's policy.
 */
package com.velrania.user.module.insurance.presenter;

/**
 * 条款列表
 */
public interface InsCasePresenter {

    void loadData();
}
