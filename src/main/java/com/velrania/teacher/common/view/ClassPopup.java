/*
 * Shows a half-screen drop-down list of classes and remembers which one was tapped. Each show
 * stores the college, major and grade ids and calls loadClasses. That asks BlogScreeningApi for
 * screening data filtered by those ids plus the signed-in user and adviser, then refills the
 * classes list that the adapter wraps. Tapping a row marks it in the adapter, records it as
 * selectedClass and closes the popup; callers read the result through getSelectedClass.
 */
package com.velrania.teacher.common.view;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.PopupHelper;
import com.dorvabex.utils.ScreenUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.marking.api.BlogScreeningApi;
import com.velrania.teacher.module.blog_marking.adapter.ClassInfoAdapter;
import com.velrania.teacher.module.blog_marking.entity.BlogScreeningVO;

import java.util.ArrayList;

public class ClassPopup implements View.OnClickListener {
    private PopupHelper popup;
    private RequestTag host;
    private Activity activity;
    private ListView listView;
    private ProgressBar progressBar;
    private TextView emptyView;
    private ClassInfoAdapter adapter;
    /**
     * The adapter wraps this list, so it is changed in place with clear and addAll rather than
     * replaced.
     */
    private ArrayList<BlogScreeningVO.ClassInfo> classes = new ArrayList<>();
    private BlogScreeningVO.ClassInfo selectedClass;
    private String collegeId;
    private String gradeId;
    private String majorId;

    public ClassPopup(Activity activity, View parent, RequestTag host) {
        this.activity = activity;
        this.host = host;
        initView(activity, parent);
    }

    /**
     * On a 200 code the list is replaced with the response's class list. Any other code leaves the
     * earlier classes in place.
     */
    private void loadClasses() {
        BlogScreeningApi.fetchBlogScreening(activity, UserSession.getUid(activity), UserSession.getAdviserId(activity),
            collegeId, gradeId, majorId, host, false, new ResultCallback<XybJavaResponseBean<BlogScreeningVO>>() {
                @Override
                public void onSuccess(XybJavaResponseBean<BlogScreeningVO> result) {
                    if(result.getCode() == 200) {
                        classes.clear();
                        classes.addAll(result.getData().getClassList());
                        adapter.notifyDataSetChanged();
                    }
                }
            });
    }

    /**
     * Needs at least one loaded class, since it reads classes.get(0) directly. It sets both the
     * adapter highlight and the selection without opening or closing the popup.
     */
    public void selectFirst() {
        adapter.setSelectedPosition(0);
        selectedClass = classes.get(0);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.fly_close:
                dismiss();
                break;
        }
    }

    public BlogScreeningVO.ClassInfo getSelectedClass() {
        return selectedClass;
    }

    private void initView(Activity context, View parent) {
        View layout = View.inflate(context, R.layout.view_pop_trainee_project, null);
        int[] screen = ScreenUtils.getScreenSize(context, true);
        // Width is the full screen width and height is half the screen height as reported by
        // ScreenUtils. For example, a 1080 by 1920 report gives a 1080 by 960 popup.
        popup = new PopupHelper(parent, layout, screen[0], screen[1] / 2);
        listView = (ListView) layout.findViewById(R.id.lv_school);
        progressBar = (ProgressBar) layout.findViewById(R.id.pb_school);
        emptyView = (TextView) layout.findViewById(R.id.tv_school_empty);

        adapter = new ClassInfoAdapter(context, classes);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // selectedClass changes only on a tap, so reopening with other filters keeps the
                // old selection until a new row is chosen.
                adapter.setSelectedPosition(position);
                selectedClass = classes.get(position);
                dismiss();
            }
        });
    }

    /**
     * The parameter order here is college, major, grade, but loadClasses passes them to the API as
     * college, grade, major. The request is sent just before the popup appears, so earlier classes
     * can show until the response arrives.
     */
    public void show(View parent, int xoff, int yoff, String collegeId, String majorId, String gradeId) {
        this.collegeId = collegeId;
        this.majorId = majorId;
        this.gradeId = gradeId;
        loadClasses();
        popup.showAsDropDown(parent, xoff, yoff);
    }

    public void dismiss() {
        popup.dismiss();
    }

    public void setDismissListener(PopupWindow.OnDismissListener listener) {
        popup.getPopupWindow().setOnDismissListener(listener);
    }
}
