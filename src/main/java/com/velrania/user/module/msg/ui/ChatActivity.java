/*
 * Hosts a one-to-one chat screen. It reads the partner's id from the launch intent, reuses or adds
 * an EaseChatFragment in fly_content, and attaches two anonymous callback objects to it. The first
 * stamps each EMMessage it is given with the current user's id, avatar URL and nickname, and opens
 * a profile for a user id it receives. The second reports each sent text, voice, image or location
 * item to the server through ChatMessageApi. A static field tracks the live instance, and
 * onNewIntent restarts the screen when a different partner's id arrives.
 */
package com.velrania.user.module.msg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.a.j;
import com.dorvabex.utils.DateUtils;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.db.dao.UserSession;
import com.velrania.user.db.bean.DbUser;
import com.velrania.user.module.home.ui.PersonActivity;
import com.velrania.user.module.home.ui.PersonOtherActivity;
import com.velrania.user.module.msg.api.ChatMessageApi;

public class ChatActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this instance, so
     * destroying an older instance cannot clear a newer one's reference.
     */
    public static ChatActivity activityInstance;
    private EaseChatFragment chatFragment;
    /**
     * Partner id from the "userId" extra, used for the title, the profile button, each sendMessage
     * call and the onNewIntent check.
     */
    String chatUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        activityInstance = this;
        // The launching intent must carry extras, and this same bundle becomes the arguments of a
        // newly created fragment.
        chatUserId = getIntent().getExtras().getString("userId");
        //init chat fragment
        chatFragment = (EaseChatFragment) getSupportFragmentManager().findFragmentById(R.id.fly_content);
        initViews();
        if (chatFragment == null) {
            chatFragment = new EaseChatFragment();
            //pass parameters to chat fragment
            chatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fly_content, chatFragment).commit();
        }

        chatFragment.a(new EaseChatFragment.a() {
            @Override
            public void a(EMMessage message) {
                // Advisers are stamped with their adviser id instead of their user id, so the
                // "uid" attribute depends on the account role.
                if (UserSession.isAdviser(context)) {
                    message.setAttribute("uid", UserSession.getCurrentUser(context).getAdviser_id());
                } else {
                    message.setAttribute("uid", UserSession.getCurrentUser(context).getUid());
                }
                message.setAttribute("img", UserSession.getCurrentUser(context).getUser_img_url());
                message.setAttribute("accountName", UserSession.getCurrentUser(context).getNickname());
            }

            @Override
            public boolean a(int i, View view) {
                return false;
            }

            @Override
            public void a() {

            }

            @Override
            public void a(String s) {
                DbUser dbUser = UserSession.findUser(s);
                // A missing user, a null uid or a uid of "0" counts as having no profile, so
                // nothing opens.
                if (dbUser == null || dbUser.getUid() == null || "0".equals(dbUser.getUid())) {
                    return;
                }
                // The signed-in user gets their own profile screen with no id; anyone else gets
                // PersonOtherActivity with the uid in "ID".
                if (UserSession.isCurrentUser(context, dbUser.getUid())) {
                    Intent intent = new Intent(context, PersonActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, PersonOtherActivity.class);
                    intent.putExtra("ID", dbUser.getUid());
                    context.startActivity(intent);
                }
            }

            @Override
            public void b(String s) {

            }

            @Override
            public boolean b(EMMessage message) {
                return false;
            }

            @Override
            public void c(EMMessage message) {

            }

            @Override
            public j b() {
                return null;
            }
        });
        // Each method below sends one record from the current user's user_hxuid to chatUserId,
        // stamped with DateUtils.getCurrentTime() as a string; onResponse only defers to the base
        // callback.
        chatFragment.a(new EaseChatFragment.d() {
            @Override
            public void a(String content) {
                ChatMessageApi.sendMessage(context, UserSession.getCurrentUser(context).getUser_hxuid(),
                        chatUserId, content, String.valueOf(DateUtils.getCurrentTime()),
                        new ResponseCallback<BaseResponse<String>>(context, false) {

                            @Override
                            public void onResponse(BaseResponse<String> response) {
                                super.onResponse(response);
                            }
                        });
            }

            @Override
            public void a(String s, int i) {
                // For voice, image and location items a fixed notice string is sent, and the path,
                // length or coordinates are not forwarded.
                ChatMessageApi.sendMessage(context, UserSession.getCurrentUser(context).getUser_hxuid(),
                        chatUserId, "您收到一个语音，请在app上查看", String.valueOf(DateUtils.getCurrentTime()),
                        new ResponseCallback<BaseResponse<String>>(context, false) {

                            @Override
                            public void onResponse(BaseResponse<String> response) {
                                super.onResponse(response);
                            }
                        });
            }

            @Override
            public void b(String s) {
                ChatMessageApi.sendMessage(context, UserSession.getCurrentUser(context).getUser_hxuid(),
                        chatUserId, "您收到一个图片，请到app上查看", String.valueOf(DateUtils.getCurrentTime()),
                        new ResponseCallback<BaseResponse<String>>(context, false) {

                            @Override
                            public void onResponse(BaseResponse<String> response) {
                                super.onResponse(response);
                            }
                        });
            }

            @Override
            public void a(double latitude, double longitude, String address) {
                ChatMessageApi.sendMessage(context, UserSession.getCurrentUser(context).getUser_hxuid(),
                        chatUserId, "您收到一个定位消息，请到app上查看", String.valueOf(DateUtils.getCurrentTime()),
                        new ResponseCallback<BaseResponse<String>>(context, false) {

                            @Override
                            public void onResponse(BaseResponse<String> response) {
                                super.onResponse(response);
                            }
                        });
            }
        });
    }

    private void initViews() {
        initToolbar();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The title is set only when the partner is in the local user store.
        DbUser dbUser = UserSession.findUser(chatUserId);
        if (dbUser != null) {
            ((TextView)findViewById(R.id.tv_title)).setText(dbUser.getNickname());
        }
        ((LinearLayout)findViewById(R.id.lly_back)).setOnClickListener(this);
        ((ImageView)findViewById(R.id.iv_right)).setVisibility(View.VISIBLE);
        ((ImageView)findViewById(R.id.iv_right)).setOnClickListener(this);
        ((ImageView)findViewById(R.id.iv_right)).setImageResource(R.drawable.icon_person);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_back:
                goBack();
                break;
            case R.id.iv_right:
                // This button always opens PersonOtherActivity, because chatUserId names the
                // partner, with the same null or "0" uid guard.
                DbUser dbUser = UserSession.findUser(chatUserId);
                if (dbUser == null || dbUser.getUid() == null || "0".equals(dbUser.getUid())) {
                    return;
                }
                Intent intent = new Intent(context, PersonOtherActivity.class);
                intent.putExtra("ID", dbUser.getUid());
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void goBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityInstance == this) {
            activityInstance = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // make sure only one chat activity is opened
        String username = intent.getStringExtra("userId");
        // Same partner: the intent goes to the base class and this screen stays. Otherwise this
        // screen finishes and a new one starts with the new intent, so chatUserId and the fragment
        // arguments are rebuilt.
        if (chatUserId.equals(username))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }

    }

    @Override
    public void onBackPressed() {
        // Back goes to the fragment's k() and not to super, so the default back handling does not
        // finish this activity here.
        chatFragment.k();
    }

    public String getToChatUsername() {
        return chatUserId;
    }
}
