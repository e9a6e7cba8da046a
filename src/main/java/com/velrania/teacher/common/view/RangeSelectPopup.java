/*
 * Shows a half-screen drop-down list of screening ranges and records the one the teacher taps.
 * Unlike the class popup, data is requested once, from the constructor, with empty college, grade
 * and major filters, and it is not refreshed on later shows. When the response arrives, the
 * progress bar is hidden and the empty text appears if no ranges are present. A tap marks the row,
 * stores it for getSelectedRange and closes the popup.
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
import com.velrania.teacher.module.blog_marking.adapter.RangeInfoAdapter;
import com.velrania.teacher.module.blog_marking.entity.BlogScreeningVO;

import java.util.ArrayList;

public class RangeSelectPopup implements View.OnClickListener {

    private PopupHelper popup;
    private RequestTag host;
    private Activity activity;
    private ListView listView;
    private ProgressBar progressBar;
    private TextView emptyView;
    private RangeInfoAdapter adapter;
    private ArrayList<BlogScreeningVO.RangeInfo> ranges = new ArrayList<>();
    private BlogScreeningVO.RangeInfo selectedRange;

    public RangeSelectPopup(Activity activity, View parent, RequestTag host) {
        this.activity = activity;
        this.host = host;
        initView(activity, parent);
        // Must run after initView, because the response handler uses the adapter, progressBar and
        // emptyView that initView creates.
        loadRanges();
    }

    private void loadRanges() {
        BlogScreeningApi.fetchBlogScreening(activity, UserSession.getUid(activity), UserSession.getAdviserId(activity),
            "", "", "", host, false, new ResultCallback<XybJavaResponseBean<BlogScreeningVO>>() {
                @Override
                public void onSuccess(XybJavaResponseBean<BlogScreeningVO> result) {
                    if(result.getCode() == 200) {
                        ranges.clear();
                        ranges.addAll(result.getData().getRangeSelect());
                        adapter.notifyDataSetChanged();
                    }
                    // These run for any response code, so a failed first request still hides the
                    // progress bar and shows the empty text.
                    progressBar.setVisibility(View.GONE);
                    emptyView.setVisibility(ranges.isEmpty() ? View.VISIBLE : View.GONE);
                }
            });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fly_close:
                dismiss();
                break;
        }
    }

    public BlogScreeningVO.RangeInfo getSelectedRange() {
        return selectedRange;
    }

    private void initView(Activity context, View parent) {
        // Reuses the class popup's layout and its school-named view ids.
        View layout = View.inflate(context, R.layout.view_pop_trainee_project, null);
        int[] screen = ScreenUtils.getScreenSize(context, true);
        // Full screen width by half the screen height, the same sizing as the class popup.
        popup = new PopupHelper(parent, layout, screen[0], screen[1] / 2);
        listView = (ListView) layout.findViewById(R.id.lv_school);
        progressBar = (ProgressBar) layout.findViewById(R.id.pb_school);
        emptyView = (TextView) layout.findViewById(R.id.tv_school_empty);

        adapter = new RangeInfoAdapter(context, ranges);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                // selectedRange stays null until the first tap.
                selectedRange = ranges.get(position);
                dismiss();
            }
        });
    }

    public void show(View parent, int xoff, int yoff) {
        popup.showAsDropDown(parent, xoff, yoff);
    }

    public void dismiss() {
        popup.dismiss();
    }

    public void setDismissListener(PopupWindow.OnDismissListener listener) {
        popup.getPopupWindow().setOnDismissListener(listener);
    }
}
