/*
 * Bottom sheet that lists Id8NameVO entries in a single-column RecyclerView and reports the tapped
 * entry to a listener. The constructor stores the activity and list, then setupPopup builds the
 * sheet and wires cancel and the adapter's item callback. show dims the activity window to alpha
 * 0.3, and onDismiss, registered on the underlying PopupWindow, resets it to 1. A tap on an entry
 * dismisses the sheet first and only then calls the listener.
 */
package com.velrania.teacher.common.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorvabex.utils.PopupHelper;
import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.module.common.adapter.Id8NameListAdapter;
import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.util.List;

public class ResumeSelectPopup implements View.OnClickListener, PopupWindow.OnDismissListener {

    private Activity activity;
    /**
     * This same list instance is handed to the adapter in setupPopup, so it must be assigned
     * before setupPopup runs, as the constructor does.
     */
    private List<Id8NameVO> resumeList;
    private PopupHelper popupWindow;
    private ResumeSelectListener selectListener;

    public ResumeSelectPopup(Activity activity, List<Id8NameVO> resumeList, View parent) {
        this.activity = activity;
        this.resumeList = resumeList;
        setupPopup(activity, parent);
    }

    public void show() {
        popupWindow.showAtLocation(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel :
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }

    private void setupPopup(Activity activity, View parent) {
        View view = View.inflate(activity, R.layout.view_pop_select_resume, null);
        popupWindow = new PopupHelper(parent, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.anim_popup_from_bottom);
        popupWindow.getPopupWindow().setOnDismissListener(this);
        TextView cancelTV = (TextView) view.findViewById(R.id.tv_cancel);
        cancelTV.setOnClickListener(this);
        RecyclerView resumeRV = (RecyclerView) view.findViewById(R.id.recycler_view);
        // One span in vertical orientation lays the entries out as a plain single-column list.
        resumeRV.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        Id8NameListAdapter adapter = new Id8NameListAdapter(activity, resumeList);
        resumeRV.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemResultListener<Id8NameVO>() {
            @Override
            public void onItemResult(int position, Id8NameVO id8NameVO) {
                dismiss();
                // The listener is read at tap time, so setSelectListener may be called after
                // construction; with no listener a tap only closes the sheet.
                if (selectListener != null) {
                    selectListener.onSelected(id8NameVO);
                }
            }
        });
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public interface ResumeSelectListener {
        void onSelected(Id8NameVO id8NameVO);
    }

    public void setSelectListener(ResumeSelectListener listener) {
        selectListener = listener;
    }
}
