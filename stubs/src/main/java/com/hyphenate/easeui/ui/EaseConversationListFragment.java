// Stand-in for ui.EaseConversationListFragment of stock EaseUI (ships as source, no artifact): a list of the
// connected user's conversations (the other party and the last message), refreshed each time it shows; a tap
// goes to the item click listener.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EaseConversationListFragment extends Fragment {

    public interface EaseConversationListItemClickListener {

        void onListItemClicked(EMConversation conversation);
    }

    private final List<EMConversation> conversations = new ArrayList<>();
    private final List<Map<String, String>> rows = new ArrayList<>();
    private EaseConversationListItemClickListener listItemClickListener;
    private ListView listView;

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        listItemClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        // Each row shows only the other party's name and the last message's text, unlike EaseUI's
        // conversation list, whose rows also show an avatar, the message time and an unread count.
        listView.setAdapter(new SimpleAdapter(inflater.getContext(), rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "message"}, new int[]{android.R.id.text1, android.R.id.text2}));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listItemClickListener != null) {
                    listItemClickListener.onListItemClicked(conversations.get(position));
                }
            }
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        conversations.clear();
        rows.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            conversations.add(conversation);
            Map<String, String> row = new HashMap<>();
            row.put("name", conversation.getLastMessage().getUserName());
            row.put("message", conversation.getLastMessage().getBody().getMessage());
            rows.add(row);
        }
        ((SimpleAdapter) listView.getAdapter()).notifyDataSetChanged();
    }
}
