/*
 * Sets up a selection screen for one node: it reads the type, class flag, school and node id from
 * the launching Intent and hands the view the matching node from that type's cached tree. refresh
 * closes every SelectCollegeActivity tracked by ActivityStackManager and then this activity.
 */
package com.velrania.teacher.module.notice.presenter;

import android.app.Activity;

import com.dorvabex.manager.ActivityStackManager;
import com.velrania.teacher.module.notice.cache.SelectDataCache;
import com.velrania.teacher.module.notice.entity.SelectData;
import com.velrania.teacher.module.notice.ui.SelectCollegeActivity;
import com.velrania.teacher.module.notice.ui.SelectItemView;

public class SelectCollegePresenter implements NoticeRefreshable {
	private Activity activity;
	private SelectItemView view;
	private int           type;
	private String        id;
	private String        school;
	private SelectData selectData;
	private boolean isClass;

	public SelectCollegePresenter(Activity activity, SelectItemView view) {
		this.activity = activity;
		this.view = view;
		// TYPE defaults to 1, so a missing extra selects the dept tree.
		type = this.activity.getIntent().getIntExtra("TYPE",1);
		isClass = this.activity.getIntent().getBooleanExtra("CLASS", false);
		school = this.activity.getIntent().getStringExtra("SCHOOL");
		id = this.activity.getIntent().getStringExtra("ID");
		// The node is null when the ID extra is absent or is not indexed for this type.
		selectData = SelectDataCache.getDataById(type, id);
		this.view.init(type,school, selectData,isClass);

	}
	@Override
	public void refresh(){
		ActivityStackManager.getInstance().finishActivities(SelectCollegeActivity.class);
		activity.finish();
	}
}
