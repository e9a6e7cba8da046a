/*
 * Carries a view together with the views and names gathered along its path, kept as two lists in
 * step, where index 0 holds the starting view and its tree string. level starts at 0 and
 * filterLevelCount at 100 until setFilterLevelCount copies the level.
 */
package com.velrania.teacher.module.buried_data.entity;

import android.view.View;

import com.dorvabex.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BuriedDataViewPathVO implements Serializable{

	public View view;
	public List<View> viewList;
	public List<String> viewTreeList;
	public String viewTree;

	public int level = 0;
	public int filterLevelCount = 100;

	public String specifyTag;

	public BuriedDataViewPathVO(View view, String viewTree) {
		this.view = view;
		this.viewList = new ArrayList<>();
		this.viewList.add(view);
		this.viewTreeList = new ArrayList<>();
		this.viewTree = viewTree;
		this.viewTreeList.add(viewTree);
	}

	public void addView(View view, String viewName) {
		// A null view or an empty name goes into neither list, so both lists keep the same length.
		if (view != null && StringUtils.isNotEmpty(viewName)) {
			this.viewList.add(view);
			this.viewTreeList.add(viewName);
		}
	}

	public void setFilterLevelCount() {
		this.filterLevelCount = level;
	}
}
