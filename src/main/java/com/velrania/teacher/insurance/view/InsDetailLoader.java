/*
 * Contract a view uses to request an insurance record by its id.
 */
package com.velrania.teacher.insurance.view;

public interface InsDetailLoader {

    void loadInsDetail(boolean showDlg, String insId);
}
