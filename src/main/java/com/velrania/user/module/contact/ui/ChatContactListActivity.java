/*
 * Hosts two contact tabs, one for follows and one for fans, and puts a new ChatFollowFragment or
 * ChatFansFragment into fly_content when a tab is clicked. Each tab click recolours both tabs and
 * replaces the current fragment, so the chosen list is loaded again from its first page.
 */
package com.velrania.user.module.contact.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;

public class ChatContactListActivity extends XybActivity implements View.OnClickListener {

    TextView meTab;
    TextView forMeTab;

    FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_contact_list);
        initViews();
        // The manager is kept in a field so later tab switches can reuse it.
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The follow list is what the activity shows when it opens.
        transaction.replace(R.id.fly_content, new ChatFollowFragment(), "follow");
        transaction.commit();
    }

    private void initViews() {
        initToolbar();
        initTabs();
    }

    private void initTabs() {
        meTab = (TextView) findViewById(R.id.tv_me_to);
        meTab.setOnClickListener(this);
        forMeTab = (TextView) findViewById(R.id.tv_for_me);
        forMeTab.setOnClickListener(this);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        // The toolbar's own title is blanked because the text is shown in tv_title instead.
        setSupportActionBar(toolbar);

        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("通讯录");

        LinearLayout backBtn = (LinearLayout) findViewById(R.id.lly_back);
        backBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_me_to:
                showFollowTab();
                break;
            case R.id.tv_for_me:
                showFansTab();
                break;
            case R.id.lly_back:
                closePage();
                break;
        }
    }

    /**
     * The chosen tab gets white text and the selected background, and the other tab gets #0078f0
     * text and the normal background.
     */
    private void showFansTab() {
        forMeTab.setTextColor(Color.parseColor("#ffffff"));
        forMeTab.setBackgroundResource(R.drawable.selector_tab_selected);
        meTab.setTextColor(Color.parseColor("#0078f0"));
        meTab.setBackgroundResource(R.drawable.selector_tab_normal);
        // Replace removes the fragment that was shown, so its loaded rows and page number are not
        // kept across tab switches.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fly_content, new ChatFansFragment(), "follow");
        transaction.commit();
    }

    private void showFollowTab() {
        // These are the same colours as in showFansTab, with the two tabs swapped.
        meTab.setTextColor(Color.parseColor("#ffffff"));
        meTab.setBackgroundResource(R.drawable.selector_tab_selected);
        forMeTab.setTextColor(Color.parseColor("#0078f0"));
        forMeTab.setBackgroundResource(R.drawable.selector_tab_normal);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fly_content, new ChatFollowFragment(), "follow");
        transaction.commit();
    }

    private void closePage() {
        finish();
    }
}
