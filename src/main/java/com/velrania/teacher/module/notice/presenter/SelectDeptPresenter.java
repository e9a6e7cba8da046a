/*
 * Presents the root node of one selection type's cached tree. refresh flips that node's selection,
 * lets SelectDataCache cascade it through descendants and ancestors, and then tells the view
 * whether every direct child is now selected.
 */
package com.velrania.teacher.module.notice.presenter;

import android.app.Activity;

import com.velrania.teacher.module.notice.cache.SelectDataCache;
import com.velrania.teacher.module.notice.entity.SelectData;
import com.velrania.teacher.module.notice.ui.SelectListView;

import java.util.List;

public class SelectDeptPresenter implements NoticeListView {
	private Activity activity;
	private SelectListView view;
	private int           type;
	private SelectData selectData;
	private boolean isClass;

	public SelectDeptPresenter(Activity activity, SelectListView view) {
		this.activity = activity;
		this.view = view;
		// TYPE defaults to 1 when the extra is missing.
		type = this.activity.getIntent().getIntExtra("TYPE",1);
		isClass = this.activity.getIntent().getBooleanExtra("CLASS", false);
		List<SelectData> selectDataList = SelectDataCache.getListByType(type);

		// selectData stays null when the tree is not loaded or is empty. refresh requires it
		// to be non-null.
		if(selectDataList != null && selectDataList.size() > 0){
			selectData = selectDataList.get(0);
		}
		this.view.init(type, selectData, isClass,this);

	}
	@Override
	public void refresh(){
		// Flipping the flag here and then passing the new value to setSelected applies it through
		// the cache's id index, which holds the same node objects as the tree.
		selectData.setSelected(!selectData.isSelected());
		//处理节点的选中
		SelectDataCache.setSelected(type, selectData.getId(), selectData
				.isSelected());
		upDataList();
	}

	@Override
	public void upDataList() {
		if(selectData != null){
			boolean isSelected = true;
			// Only direct children are checked; a node with an empty child list reports true.
			for(SelectData data:selectData.getChildDep()){
				if(!data.isSelected()){
					isSelected = false;
					break;
				}
			}
			view.updataList(isSelected);
		}

	}
}
