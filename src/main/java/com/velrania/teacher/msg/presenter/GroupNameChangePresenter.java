/*
 * Renames a group chat. The id comes from the intent extra "ID" and the current name from "DATA",
 * and the view starts with that name. onInput checks the text in a fixed order: empty, then longer
 * than 16, then unchanged. Only after those checks does it send the rename request. On success it
 * writes the new name into the locally cached group, posts an RxMsg of type 3 carrying the name on
 * the "MSG_EVENT" bus, and closes the screen.
 */
package com.velrania.teacher.msg.presenter;

import android.app.Activity;

import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.rx.RxMsg;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.db.bean.DbHxGroupVO;
import com.velrania.teacher.db.cache.HxGroupRepository;
import com.velrania.teacher.message.api.RenameGroupRequest;
import com.velrania.teacher.message.view.GroupInitView;
import com.velrania.teacher.message.view.InputListener;

/**
 * 群聊改名
 */
public class GroupNameChangePresenter implements InputListener {

    private Activity activity;
    private GroupInitView view;
    private String groupName;
    private String groupId;

    public GroupNameChangePresenter(Activity activity,
                                    GroupInitView view) {
        this.activity = activity;
        this.view = view;
        this.groupId = activity.getIntent().getStringExtra("ID");
        this.groupName = activity.getIntent().getStringExtra("DATA");
        this.view.init(groupName);
    }

    @Override
    public void onInput(String input) {
        if (StringUtils.isEmpty(input)) {
            view.toast("请输入群组名称");
        } else if (input.length() > 16) {
            view.toast("群组名称最多16个字");
        } else if (groupName.equals(input)) { // 相同时候，关闭页面
            activity.finish();
        } else {
            RenameGroupRequest.renameGroup(activity, view, true, String.valueOf(groupId), input, new ResultCallback<XybJavaResponseBean<Object>>() {
                @Override
                public void onSuccess(XybJavaResponseBean<Object> response) {
                    if (response.getCode() != 200) {
                        UiHelper.showErrorToast(activity, response);
                    } else {
                        // The cached group is looked up by the id as a string, and its name is set
                        // before the save.
                        DbHxGroupVO dbHxGroupVO = HxGroupRepository.findByHxId(String.valueOf(groupId));
                        if (dbHxGroupVO != null) {
                            dbHxGroupVO.setName(input);
                        }
                        HxGroupRepository.save(dbHxGroupVO);
                        // Subscribers on "MSG_EVENT" receive type 3 and the new name. The post
                        // happens before the screen finishes.
                        RxMsg msg = new RxMsg(3, input);
                        RxBus.getDefault().post("MSG_EVENT", msg);
                        activity.finish();
                    }
                }
            });
        }
    }
}
