/*
 * Contract for loading one review's details by id, in two request forms.
 */
package com.velrania.teacher.regreview.presenter;

public interface  DetailPresenter {

    void loadDetail(String id);

    void loadDetail2(String id);
}
