/*
 * View contract that receives the SelectData list to show through showList.
 */
package com.velrania.teacher.module.notice.ui;

import com.velrania.teacher.module.notice.entity.SelectData;

import java.util.List;

public interface SelectedListView {
    void showList(List<SelectData> datas);
}
