/*
 * Shows the list of chat conversations. It builds a toolbar with a contacts button, adds a new
 * EaseConversationListFragment to fly_content and registers item-click listeners on it. The two
 * listeners both start from the user name of the conversation's last message: one opens a chat
 * with that user, the other looks the user up by chat id and opens their profile. On every resume
 * it shows either the empty layout or the list container, depending on whether the chat client
 * holds any conversations.
 */
package com.velrania.user.module.msg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.db.bean.DbUser;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.home.ui.PersonOtherActivity;
import com.velrania.teacher.module.msg.ui.ChatActivity;
import com.velrania.teacher.module.msg.ui.ContactsActivity;

public class ChatConversationActivity extends XybActivity implements View.OnClickListener {

    LinearLayout emptyLayout;
    FrameLayout contentLayout;
    EaseConversationListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_conversation);
        // initViews runs first so that emptyLayout and contentLayout are assigned before onResume
        // reads them.
        initViews();
        // No existing fragment is looked up here, so a new one is added on every onCreate.
        listFragment = new EaseConversationListFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fly_content, listFragment).commit();

        listFragment.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation emConversation) {
                ChatActivity.startSingleActivity(context, UserSession.getCurrentUser(context), emConversation.getLastMessage().getUserName());
            }
        });
        listFragment.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation emConversation) {
                // The profile opens only when the local store has a user for that chat id;
                // otherwise the click does nothing.
                DbUser dbUser = UserSession.findUserByHxId(emConversation.getLastMessage().getUserName());
                if (dbUser != null) {
                    Intent intent = new Intent(context, PersonOtherActivity.class);
                    intent.putExtra("ID", dbUser.getUid());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs in onResume so the empty state is rechecked each time the screen comes back,
        // for example after a chat. contentLayout is the fly_content container holding the
        // fragment, so hiding it hides the list.
        if (EMClient.getInstance().chatManager().getAllConversations().size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        initToolbar();
        emptyLayout = (LinearLayout) findViewById(R.id.lly_empty);
        contentLayout = (FrameLayout) findViewById(R.id.fly_content);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ((TextView)findViewById(R.id.tv_title)).setText("消息");
        ((LinearLayout)findViewById(R.id.lly_back)).setOnClickListener(this);
        ((TextView)findViewById(R.id.tv_right)).setText("通讯录");
        ((TextView)findViewById(R.id.tv_right)).setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.tv_right)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the back area and the contacts label take no action.
        switch (v.getId()) {
            case R.id.lly_back:
                goBack();
                break;
            case R.id.tv_right:
                openContacts();
                break;
        }
    }

    private void openContacts() {
        startActivity(new Intent(context, ContactsActivity.class));
    }

    private void goBack() {
        finish();
    }
}
