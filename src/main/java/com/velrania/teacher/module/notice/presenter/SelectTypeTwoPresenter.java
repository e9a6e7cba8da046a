/*
 * Shows the type-2 selections once, at construction: the selected nodes of node types 1, 2 and 4
 * at any depth of the manager tree, sorted by node type. Later selection changes are not
 * reflected.
 */
package com.velrania.teacher.module.notice.presenter;

import android.app.Activity;

import com.velrania.teacher.module.notice.cache.SelectDataCache;
import com.velrania.teacher.module.notice.entity.SelectData;
import com.velrania.teacher.module.notice.ui.SelectedListView;

import java.util.List;

public class SelectTypeTwoPresenter implements NoticeSelectMarker {
	private Activity activity;
	private SelectedListView view;
	public SelectTypeTwoPresenter(Activity activity, SelectedListView view) {
		this.activity = activity;
		this.view = view;
		List<SelectData> selectDataList = SelectDataCache.getSelectedList(2);
		this.view.showList(selectDataList);

	}




}
