/*
 * Contract for loading operation records for a type string.
 */
package com.velrania.teacher.regreview.presenter;

public interface  RecordPresenter {

    void loadRecords(String type);
}
