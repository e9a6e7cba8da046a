/*
 * Offers the review states for log marking as a drop-down list and records the one picked. Five
 * fixed entries are built locally, with ids of empty, 0, 3, 1 and 2 in list order. initialValue is
 * matched against those ids to choose the row that starts highlighted. A tap marks the row, stores
 * it as selectedState, sets changed and closes the popup; callers read both through the getters.
 */
package com.velrania.teacher.common.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dorvabex.utils.PopupHelper;
import com.velrania.teacher.R;
import com.velrania.teacher.module.blog_marking.adapter.StateSelectAdapter;
import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志批阅 - 批阅状态
 *
 */

public class StatePopup {
    private Activity activity;
    private PopupHelper popup;
    private ListView listView;
    private List<Id8NameVO> states = new ArrayList<>();
    private StateSelectAdapter adapter;
    /**
     * Null until a row is tapped, even when initialValue has already highlighted a row in the
     * adapter.
     */
    private Id8NameVO selectedState;
    private String initialValue;
    private boolean changed;

    public StatePopup(Activity activity, View view, String initialValue) {
        this.activity = activity;
        this.initialValue = initialValue;
        initView(activity, view);
    }

    public boolean isChanged() {
        return changed;
    }

    public Id8NameVO getSelectedState() {
        return selectedState;
    }

    private void initView(Activity context, final View parent) {
        View layout = View.inflate(context, R.layout.view_pop_blog_marking_state, null);
        popup = new PopupHelper(parent, layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        listView =(ListView) layout.findViewById(R.id.lv);

        states.add(new Id8NameVO("", "全部"));
        states.add(new Id8NameVO("0", "待批阅"));
        states.add(new Id8NameVO("3", "退回修改"));
        states.add(new Id8NameVO("1", "批阅通过"));
        states.add(new Id8NameVO("2", "无需批阅"));

        adapter = new StateSelectAdapter(context, states);
        listView.setAdapter(adapter);

        // Because the ids are not in list order, each id maps to a fixed position: empty to 0, 0
        // to 1, 3 to 2, 1 to 3 and 2 to 4. A null or any other value leaves the adapter's default
        // highlight.
        if(initialValue != null) {
            if("".equals(initialValue)) {
                adapter.setSelectedPosition(0);
            } else if("0".equals(initialValue)) {
                adapter.setSelectedPosition(1);
            } else if("1".equals(initialValue)) {
                adapter.setSelectedPosition(3);
            } else if("2".equals(initialValue)) {
                adapter.setSelectedPosition(4);
            } else if("3".equals(initialValue)) {
                adapter.setSelectedPosition(2);
            }
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set even when the tapped row is already the highlighted one.
                changed = true;
                adapter.setSelectedPosition(position);
                selectedState = states.get(position);
                dismiss();
            }
        });
    }

    /**
     * Nothing is rebuilt on show, so the highlight stays as the last tap or initialValue left it.
     */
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
