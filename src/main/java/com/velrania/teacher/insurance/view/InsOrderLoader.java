/*
 * Contract for requesting an insurance order by its id.
 */
package com.velrania.teacher.insurance.view;

public interface InsOrderLoader {

    void loadInsOrder(boolean showDlg, String insId);

}
