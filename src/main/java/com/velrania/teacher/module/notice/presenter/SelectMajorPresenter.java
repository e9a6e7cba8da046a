/*
 * Opens a deeper selection screen from Intent extras: the type, school, college, node id and class
 * flag, resolving the id against the cached tree of that type. confirmDelete closes every tracked
 * SelectMajorActivity and SelectCollegeActivity along with this activity.
 */
package com.velrania.teacher.module.notice.presenter;

import android.app.Activity;

import com.dorvabex.manager.ActivityStackManager;
import com.velrania.teacher.module.notice.cache.SelectDataCache;
import com.velrania.teacher.module.notice.entity.SelectData;
import com.velrania.teacher.module.notice.ui.SelectCollegeActivity;
import com.velrania.teacher.module.notice.ui.SelectMajorActivity;
import com.velrania.teacher.module.notice.ui.SelectStudentView;

public class SelectMajorPresenter implements NoticeDeletePresenter {
	private Activity activity;
	private SelectStudentView view;
	private int           type;
	private String        id;
	private String        school;
	private String        college;
	private SelectData selectData;
	private boolean isClass;

	public SelectMajorPresenter(Activity activity, SelectStudentView view) {
		this.activity = activity;
		this.view = view;
		// TYPE defaults to 1 when the extra is missing.
		type = this.activity.getIntent().getIntExtra("TYPE",1);
		school = this.activity.getIntent().getStringExtra("SCHOOL");
		college = this.activity.getIntent().getStringExtra("COLLEGE");
		id = this.activity.getIntent().getStringExtra("ID");
		// The node is null when the ID extra is missing or not in that type's index.
		selectData = SelectDataCache.getDataById(type, id);
		isClass = this.activity.getIntent().getBooleanExtra("CLASS", false);
		this.view.init(type,school,college, selectData,isClass);

	}
	@Override
	public void confirmDelete(){
		ActivityStackManager.getInstance().finishActivities(SelectMajorActivity.class,
				SelectCollegeActivity.class);
		activity.finish();
	}
}
