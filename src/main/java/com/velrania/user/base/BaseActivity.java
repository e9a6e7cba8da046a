/*
 * Base activity that gives each inheriting screen shared setup and teardown. onCreate registers
 * the activity in ActivityStackManager and prepares the loading dialog, keyboard handling and the
 * message notifier. onResume and onPause attach and detach the chat message and connection
 * listeners, so this activity receives them only while in the foreground. onDestroy unregisters
 * the activity, cancels its tagged HTTP requests and drops the dialog. Incoming chat messages
 * refresh the stored sender profile and then call the receivedMsg hook, and a forced disconnection
 * is routed through mHandler to UserSession.logout.
 */
package com.velrania.user.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.dorvabex.autolayout.AutoLayoutActivity;
import com.dorvabex.manager.ActivityStackManager;
import com.dorvabex.utils.BarUtils;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.velrania.user.R;
import com.velrania.user.common.view.LoadingDialog;
import com.velrania.user.db.manager.UserSession;
import com.velrania.user.db.bean.DbUser;
import com.velrania.user.module.msg.ui.ChatActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

/**
 * Activity基类
 */

public class BaseActivity extends AutoLayoutActivity {

    /**
     * Both point at this activity and are set in onCreate; context is also the tag used in
     * onDestroy to cancel this screen's OkHttp requests.
     */
    protected Context context;
    protected Activity activity;
    protected InputMethodManager inputMethodManager;
    /**
     * Created in onCreate and nulled in onDestroy; showLoading and dissLoading check for null, so
     * calls made after destruction do nothing.
     */
    protected LoadingDialog mLoadingDialog;
    private static final int LOGIN_ORHTER_DEVICE = 1;
    /**
     * The handler is built while the activity is constructed on the main thread, so posting to it
     * moves logout from whatever thread calls onDisconnected onto the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOGIN_ORHTER_DEVICE:
                    UserSession.logout(context);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().addActivity(this);
        activity = this;
        context = this;
        mLoadingDialog = new LoadingDialog(this);
        BarUtils.setTranslucent(this, true);
        // 隐藏软键盘
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        easeNotifier.a(context);
        // The callback object returns a fixed text, the sender's user name, the launcher icon, and
        // an Intent that opens ChatActivity with the sender's user name as the userId extra.
        easeNotifier.a(new com.hyphenate.easeui.b.e.a() {
            @Override
            public String a(EMMessage emMessage) {
                return "getDisplayedText";
            }

            @Override
            public String a(EMMessage emMessage, int i, int i1) {
                return "发送了一条消息";
            }

            @Override
            public String b(EMMessage emMessage) {
                return emMessage.getUserName();
            }

            @Override
            public int c(EMMessage emMessage) {
                return R.drawable.ic_launcher;
            }

            @Override
            public Intent d(EMMessage emMessage) {
                Intent intent = new Intent(BaseActivity.this.context, ChatActivity.class);
                intent.putExtra("userId", emMessage.getUserName());
                return intent;
            }
        });
        PushAgent.getInstance(context).onAppStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Listeners are added here and removed in onPause, so each activity is subscribed only
        // while in the foreground and stacked screens do not all save senders and call receivedMsg
        // for the same batch.
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getInstance().removeActivity(this);
        // Only requests tagged with this activity's context are matched.
        OkHttpUtils.getInstance().cancelTag(context); // 取消当前界面的网络请求

        if (this.mLoadingDialog != null) { // 销毁弹出加载对话框
            if (this.mLoadingDialog.isShowing())
                this.mLoadingDialog.dismiss();
            // Nulling the field after dismiss turns later showLoading calls into no-ops instead of
            // showing a dialog on a destroyed window.
            this.mLoadingDialog = null;
        }
    }

    /**
     * 隐藏键盘
     */
    protected void hideSoftKeyboard() {
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // Hiding needs the window token of the focused view; when no view has focus, nothing
            // is done.
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Empty hook for subclasses; msgListener calls it once per received batch, after the senders
     * are saved, on the listener's calling thread.
     */
    protected void receivedMsg() {
    }

    // 环信消息监听
    protected com.hyphenate.easeui.b.e easeNotifier = new com.hyphenate.easeui.b.e();

    EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) { // 后台与消息来时的监听

            easeNotifier.a(messages);
            DbUser dbUser;
            for (EMMessage msg : messages) {
                // Each message has its own try, so a message whose uid, img or accountName
                // attribute cannot be read is skipped while the rest of the batch is still saved;
                // the sender's chat user name becomes user_hxuid.
                try {
                    String uid = msg.getStringAttribute("uid");
                    String userImgUrl = msg.getStringAttribute("img");
                    String accountName = msg.getStringAttribute("accountName");
                    dbUser = new DbUser();
                    dbUser.setUid(uid);
                    dbUser.setUser_img_url(userImgUrl);
                    dbUser.setNickname(accountName);
                    dbUser.setUser_hxuid(msg.getUserName());

                    UserSession.saveUser(dbUser, "onMessageReceived");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
            receivedMsg();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {

        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {

        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    protected EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {

        }

        @Override
        public void onDisconnected(final int error) {

            // Only these two error codes trigger logout; any other disconnect error leaves the
            // session as it is.
            if (error == EMError.USER_REMOVED || error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                mHandler.sendEmptyMessage(LOGIN_ORHTER_DEVICE);
            }
        }
    };

    /**
     * 显示dialog
     */
    public void showLoading() {
        // Checking isShowing keeps repeated calls from showing the dialog twice.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * 取消dialog
     */
    public void dissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void back() {
        finish();
    }

    public void toast(final String msg) {
        // Messages that fail StringUtils.isNotEmpty are dropped, so callers can pass server text
        // without checking it first.
        if (StringUtils.isNotEmpty(msg)) {
            ToastUtil.show(context, msg);
        }
    }

    public void toast(int msgId) {
        // Resolves the string resource, then goes through the same emptiness check.
        toast(getString(msgId));
    }
}
