/*
 * A popup list for filtering by review state. The constructor inflates the layout, sizes the popup
 * from the screen and fills a fixed list of four state options. Tapping a row marks it in the
 * adapter, records the option and dismisses the popup. Callers open it with show and then read
 * getSelectedState, for example from the listener passed to setOnDismissListener, which is
 * attached to the underlying PopupWindow.
 */
package com.velrania.teacher.blog.screening;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvabex.utils.PopupHelper;
import com.dorvabex.utils.ScreenUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.module.blog_marking.adapter.ReviewedStateAdapter;
import com.velrania.teacher.module.blog_marking.entity.BlogScreeningVO;

import java.util.ArrayList;

public class StateFilterPopup implements View.OnClickListener {

    private Activity activity;
    private PopupHelper popup;
    private ListView listView;
    private ProgressBar progressBar;
    private TextView emptyView;
    private ReviewedStateAdapter adapter;
    /**
     * The order of options here is the row order. A tapped row's position indexes straight into
     * this list, so the all-states entry is at 0 and ids 1, 2 and 3 follow it.
     */
    private ArrayList<BlogScreeningVO.StateInfo> states = new ArrayList<>();
    /**
     * This stays null until a row is tapped, and dismissing the popup without a pick does not
     * reset it.
     */
    private BlogScreeningVO.StateInfo selectedState;

    public StateFilterPopup(Activity activity, View parent) {
        this.activity = activity;
        initViews(activity, parent);
    }

    @Override
    public void onClick(View v) {
        // Only the close control's id is handled; a click from any other view id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.fly_close:
                dismiss();
                break;
        }
    }

    public BlogScreeningVO.StateInfo getSelectedState() {
        return selectedState;
    }

    private void initViews(Activity activity, View parent) {
        View view = View.inflate(activity, R.layout.view_pop_trainee_project, null);
        int[] size = ScreenUtils.getScreenSize(activity, true);
        // Width takes index 0 of the screen size array in full and height takes half of index 1,
        // so an array of {1080, 1920} gives 1080 and 960.
        popup = new PopupHelper(parent, view, size[0], size[1] / 2);
        listView = (ListView) view.findViewById(R.id.lv_school);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_school);
        emptyView = (TextView) view.findViewById(R.id.tv_school_empty);

        // 审核状态选项，空id表示全部
        BlogScreeningVO.StateInfo nullStateInfo = new BlogScreeningVO().new StateInfo();
        nullStateInfo.setReviewedId("");
        nullStateInfo.setReviewedName("全部(状态)");
        states.add(nullStateInfo);

        // The remaining options are pending review (id 1), rejected (id 2) and approved (id 3),
        // each built from a fresh outer instance because StateInfo is an inner class.
        BlogScreeningVO.StateInfo stateInfo = new BlogScreeningVO().new StateInfo();
        stateInfo.setReviewedId("1");
        stateInfo.setReviewedName("待审核");
        states.add(stateInfo);

        stateInfo = new BlogScreeningVO().new StateInfo();
        stateInfo.setReviewedId("2");
        stateInfo.setReviewedName("已拒绝");
        states.add(stateInfo);

        stateInfo = new BlogScreeningVO().new StateInfo();
        stateInfo.setReviewedId("3");
        stateInfo.setReviewedName("已通过");
        states.add(stateInfo);

        adapter = new ReviewedStateAdapter(activity, states);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is stored before dismiss, so a dismiss listener that reads
                // getSelectedState sees the row just tapped.
                adapter.setSelectedPosition(position);
                selectedState = states.get(position);
                dismiss();
            }
        });
    }

    public void show(View parent, int x, int y) {
        popup.show(parent, x, y);
    }

    public void dismiss() {
        popup.dismiss();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popup.getPopupWindow().setOnDismissListener(listener);
    }
}
