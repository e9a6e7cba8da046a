/*
 * Drives the group chat detail screen from the launching intent. It reads a state int under
 * "DATA", the group title under "TITLE" and the group id under "ID", then initialises the view
 * with the state and title. onLoadMore fetches the member list for that id. onRetry opens the
 * rename screen with the title and id. onViewClick shows a popup menu for the group, which is
 * built on the first click and reused after that.
 */
package com.velrania.teacher.msg.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.message.api.GroupDetailListApi;
import com.velrania.teacher.ui.morepopup.MorePopupWindow;
import com.velrania.teacher.message.view.MsgGroupDetailView;
import com.velrania.teacher.message.view.ViewActionListener;
import com.velrania.teacher.module.msg.entity.MsgGroupDetailEntity;
import com.velrania.teacher.module.msg.ui.MsgGroupChangeNameActivity;

import java.util.List;

/**
 * 群聊详情成员列表
 */
public class GroupDetailPresenter implements ViewActionListener {

    private Activity activity;
    private MsgGroupDetailView view;
    private String groupTitle;
    private String groupId;
    private MorePopupWindow menu;

    public GroupDetailPresenter(Activity activity,
                                MsgGroupDetailView view) {
        this.activity = activity;
        this.view = view;
        // If the extra is missing, the state defaults to 0.
        int state = this.activity.getIntent().getIntExtra("DATA", 0);
        this.groupTitle = activity.getIntent().getStringExtra("TITLE");
        this.groupId = activity.getIntent().getStringExtra("ID");
        this.view.init(state, groupTitle);
    }

    @Override
    public void onLoadMore() {
        // groupId is already a String. String.valueOf turns a null id into the text "null" instead
        // of passing null. No page number is sent.
        GroupDetailListApi.fetchGroupDetailList(activity, view, true, String.valueOf(groupId), new ResultCallback<XybJavaResponseBean<List<MsgGroupDetailEntity>>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<List<MsgGroupDetailEntity>> response) {
                if (response.getCode() != 200) {
                    UiHelper.showErrorToast(activity, response);
                } else {
                    // The whole member list from the response goes to the view in one call.
                    view.setDeatil(response.getData());
                }
            }
        });
    }

    @Override
    public void onRetry() {
        // The rename screen gets the title under "DATA" and the id under "ID", which are the keys
        // GroupNameChangePresenter reads.
        Intent intent = new Intent(activity, MsgGroupChangeNameActivity.class);
        intent.putExtra("DATA", groupTitle);
        intent.putExtra("ID", groupId);
        activity.startActivity(intent);
    }

    @Override
    public void onViewClick(View view) {
        // The popup is built on the first click and anchored to that click's view. Later clicks
        // reuse it with the first anchor.
        if (menu == null) {
            menu = new MorePopupWindow(activity, view, this.view);
        }
        // The group id is passed on every show.
        menu.show(groupId);
    }
}
