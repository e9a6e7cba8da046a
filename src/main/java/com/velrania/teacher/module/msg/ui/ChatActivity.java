/*
 * Hosts one chat screen, either one-to-one (type 1) or group (type 2), chosen by extras that the
 * three static launchers put into the Intent after storing the current user's id, name and head
 * image in the static EaseChatSession.selfInfo. onCreate copies the extras into a Bundle and adds
 * the own uid. initChatParams then reads the type, conversation id and member id, sets the title,
 * and either creates the EaseChatFragment at once or, for a one-to-one chat with no conversation
 * id, first fetches the other user's info and creates it in the reply callback. The fragment gets
 * that same Bundle as its arguments, and its send listener hands text and emoji to the shared
 * EaseChatHelper singleton. Back presses and bar changes reach the fragment only when it exists;
 * activity results are passed straight to it.
 */
package com.velrania.teacher.module.msg.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.easeui.EaseChatHelper;
import com.hyphenate.easeui.EaseChatSession;
import com.hyphenate.easeui.domain.WsImBean;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.BarStateWatcher;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.R;
import com.velrania.teacher.api.HxUserInfoRequest;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.db.bean.DbUser;
import com.velrania.teacher.module.home.entity.UserInfoByHx;

public class ChatActivity extends XybActivity implements RequestTag {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    /**
     * Null until initChatFragment runs; on the lookup path that happens only after a reply with
     * code 200.
     */
    private EaseChatFragment chatFragment;
    private String memberId;//需要聊天的对方id
    private String conversationId;
    /**
     * Holds the launch extras plus CHAT_MY_USER_ID and is the Bundle given to the fragment, so any
     * key written here before initChatFragment runs reaches the fragment.
     */
    private Bundle chatArguments;
    /**
     * Assigned in initChatParams before any fragment is created, so the send callbacks always find
     * it set.
     */
    private EaseChatHelper chatHelper;
    private int chatType;// 1单聊 2群聊
    /**
     * Read only for group chats; added to the title when above zero and passed on to the group
     * detail page.
     */
    private int groupCount;//群聊的总人数

    //单聊，只传对方id
    public static void startSingleActivity(Context context, DbUser dbUser, String memberId) {
        // selfInfo is static and replaced on every launch, before startActivity, so it always
        // describes the user who opened the latest chat.
        EaseChatSession.selfInfo = new WsImBean();
        EaseChatSession.selfInfo.setFromId(dbUser.getUid());
        EaseChatSession.selfInfo.setFromName(dbUser.getTrueName());
        EaseChatSession.selfInfo.setHeadUrl(dbUser.getUserImgUrl());

        // With no EXTRA_CONVERSATION_ID, onCreate takes the lookup path; an empty memberId makes
        // onCreate throw instead.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("EXTRA_CHAT_TYPE", 1);
        intent.putExtra("EXTRA_MEMBER_ID", memberId);
        context.startActivity(intent);
    }

    //单聊，带会话id、对方名称和头像
    public static void startSingleActivity(Context context, DbUser dbUser, String memberId, String conversationId, String hxName,
                                           String hxHeader) {
        EaseChatSession.selfInfo = new WsImBean();
        EaseChatSession.selfInfo.setFromId(dbUser.getUid());
        EaseChatSession.selfInfo.setFromName(dbUser.getTrueName());
        EaseChatSession.selfInfo.setHeadUrl(dbUser.getUserImgUrl());

        // A non-empty conversationId skips the lookup: the title comes from hxName and the
        // fragment is built at once, receiving name and header through its arguments.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("EXTRA_CHAT_TYPE", 1);
        intent.putExtra("EXTRA_MEMBER_ID", memberId);
        intent.putExtra("EXTRA_CONVERSATION_ID", conversationId);
        intent.putExtra("EXTRA_MEMBER_NAME", hxName);
        intent.putExtra("EXTRA_MEMBER_HEADER", hxHeader);
        context.startActivity(intent);
    }

    //群聊
    public static void startGroupActivity(Context context, DbUser dbUser, String conversationId, int groupCount,
                                          String title) {
        EaseChatSession.selfInfo = new WsImBean();
        EaseChatSession.selfInfo.setFromId(dbUser.getUid());
        EaseChatSession.selfInfo.setFromName(dbUser.getTrueName());
        EaseChatSession.selfInfo.setHeadUrl(dbUser.getUserImgUrl());
        // No member id is put here; initChatParams fills EXTRA_MEMBER_ID with the own uid. An
        // empty conversationId makes onCreate throw.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("EXTRA_CHAT_TYPE", 2);
        intent.putExtra("EXTRA_CONVERSATION_ID", conversationId);
        intent.putExtra("CHAT_GROUP_COUNT", groupCount);
        intent.putExtra("CHAT_TITLE", title);

        context.startActivity(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        chatFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // chatFragment is still null while the user lookup runs, or after it fails, so back then
        // closes the screen directly.
        if (chatFragment != null) {
            chatFragment.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        chatArguments = getIntent().getExtras();
        // Added before initChatParams so the own uid is in the arguments on every path that builds
        // the fragment.
        chatArguments.putString("CHAT_MY_USER_ID", UserSession.getUid(context));
        // Must follow ButterKnife.bind, because it writes tvTitle and ivRight.
        initChatParams();

        updateBar(new BarStateWatcher.OnBarStateListener() {
            @Override
            public void onBarStateChanged(boolean isShow) {
                // Bar changes can arrive before the fragment exists; the null check drops those.
                if (chatFragment != null) {
                    chatFragment.onBarStateChanged(isShow);
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // 会话id相同时沿用当前页面，否则关闭当前页面并重新打开
        String hxId = intent.getStringExtra("EXTRA_CONVERSATION_ID");
        // conversationId is null when this screen was opened without one, so every new intent then
        // takes the restart branch.
        if (conversationId != null && conversationId.equals(hxId)) {
            // On a match the new extras are not read, and the current chat stays as it is.
            super.onNewIntent(intent);

        } else {
            // Finishing first and then starting the same intent lets the new chat build fresh from
            // its own extras in onCreate.
            finish();
            startActivity(intent);
        }
    }

    private void loadReminderNews() {
        // On a 200 reply the returned uid replaces memberId, both here and in the fragment
        // arguments (with the user's name and head image), before the fragment is created. On
        // any other code only a toast shows and no fragment is created.
        HxUserInfoRequest.getHxUserInfo(activity, memberId, this, true, new ResultCallback<XybJavaResponseBean<UserInfoByHx>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<UserInfoByHx> bean) {
                if (bean.getCode() != 200) {
                    UiHelper.showErrorToast(activity, bean);
                } else {
                    UserInfoByHx msgUserInfoVO = bean.getData();
                    memberId = msgUserInfoVO.getUid();
                    // The launch carried no partner name on this path, so the title is taken from
                    // the reply.
                    tvTitle.setText(msgUserInfoVO.getUsername());
                    chatArguments.putString("EXTRA_MEMBER_ID", memberId);
                    chatArguments.putString("EXTRA_MEMBER_NAME", msgUserInfoVO.getUsername());
                    chatArguments.putString("EXTRA_MEMBER_HEADER", msgUserInfoVO.getUserImgUrl());
                    initChatFragment();
                }
            }
        });
    }

    /**
     * Builds the fragment over chatArguments, wires its click and send callbacks and puts it into
     * fly_content; it is called either directly from initChatParams or from the lookup reply.
     */
    private void initChatFragment() {
        chatFragment = new EaseChatFragment();
        chatFragment.setArguments(chatArguments);
        chatFragment.setChatFragmentHelper(new EaseChatFragment.ChatFragmentHelper() {
            @Override
            public void onAvatarLongClick(String username) {
            }

            @Override
            public void onAvatarClick(String username) {
                // The chat username is looked up in the local user cache; a missing user, a null
                // uid or the uid "0" opens no page.
                DbUser finduser = UserSession.findUserByHxId(username);
                if (finduser == null ||
                        finduser.getUid() == null
                        || "0".equals(finduser.getUid())) {
                    return;
                }
                UiHelper.openPersonPage(ChatActivity.this, finduser.getUid());
            }

            @Override
            public boolean onExtendMenuItemClick(int msgLength, View v) {
                return false;
            }

            @Override
            public boolean onMessageBubbleClick(WsImBean imChatMsg) {
                return false;
            }

            @Override
            public void onMessageBubbleLongClick(WsImBean imChatMsg) {

            }
        });


        chatFragment.setOnMessageSendListener(new EaseChatFragment.OnMessageSendListener() {
            @Override
            public void onSendText(String content) {

                // Only text and emoji reach chatHelper; the location and voice callbacks below
                // have empty bodies, so nothing is sent for them from here.
                chatHelper.sendText(content);
            }

            @Override
            public void onSendEmoji(String content) {
                chatHelper.sendEmoji(content);
            }

            @Override
            public void onSendLocation(double latitude, double longitude, String locationAddress) {

            }

            @Override
            public void onSendVoice(String localPath, int size) {

            }
        });


        // replace, not add: a fragment restored after the screen is recreated is dropped first
        getSupportFragmentManager().beginTransaction().replace(R.id.fly_content, chatFragment).commit();

    }

    private void initChatParams() {
        chatHelper = EaseChatHelper.getInstance();

        // A missing type defaults to 1. A type other than 1 or 2 sets no title and creates no
        // fragment.
        chatType = chatArguments.getInt("EXTRA_CHAT_TYPE", 1);
        conversationId = chatArguments.getString("EXTRA_CONVERSATION_ID");

        memberId = chatArguments.getString("EXTRA_MEMBER_ID");

        if (chatType == 1) { //单聊

            if (!StringUtils.isNotEmpty(memberId)) {
                throw new RuntimeException("单聊，聊天对象id不能为null");
            }

            // When the conversation id is empty, the title stays unset until the lookup reply
            // arrives.
            if (StringUtils.isNotEmpty(conversationId)) { //会话id不为空
                String memberName = chatArguments.getString("EXTRA_MEMBER_NAME");
                tvTitle.setText(memberName);
                initChatFragment();

            } else {// 会话id为空，先查询对方信息
                loadReminderNews();
            }

        } else if (chatType == 2) {//群聊

            if (!StringUtils.isNotEmpty(conversationId)) {
                throw new RuntimeException("群聊，会话id不能为null");
            }

            // For example, a count of 12 with the title "Math" gives "Math(12)"; a count of 0 or a
            // missing count keeps the plain title.
            groupCount = chatArguments.getInt("CHAT_GROUP_COUNT");
            String tempTitle = chatArguments.getString("CHAT_TITLE");
            if (groupCount > 0) {
                tempTitle += "(" + groupCount + ")";
            }

            tvTitle.setText(tempTitle);
            // The right icon becomes the group settings button; for one-to-one chats its
            // visibility is left as the layout sets it.
            ivRight.setImageResource(R.drawable.address_book_grop_set);
            ivRight.setVisibility(View.VISIBLE);

            // There is no single partner here, so the member id argument is the own uid, while the
            // memberId field keeps the value read from the extras.
            chatArguments.putString("EXTRA_MEMBER_ID", UserSession.getUid(activity));
            initChatFragment();
        }
    }


    @OnClick({R.id.lly_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;

            case R.id.iv_right: {

                if (chatType == 1) { // 单聊
                    // After a lookup, memberId holds the uid from the reply rather than the id the
                    // caller passed.
                    if (StringUtils.isNotEmpty(memberId)) {
                        UiHelper.openPersonPage(this, memberId);
                    }

                } else {//群聊

                    Intent intent = new Intent(context, MsgGroupDetailActivity.class);
                    intent.putExtra("ID", conversationId);
                    intent.putExtra("DATA", groupCount);//群聊总人数
                    // The shown title includes any count suffix, so the detail page receives
                    // "Math(12)" and not "Math".
                    intent.putExtra("TITLE", tvTitle.getText().toString());//群聊名称
                    context.startActivity(intent);
                }

                break;
            }

        }
    }
}
