/*
 * Contract for loading sign-in statistics by date, plan, module and project.
 */
package com.velrania.teacher.sign.statistics.presenter;

public interface SignDataPresenter {

    void loadSignData(String clockDate, String planId, String moduleId, String projectId);

}
