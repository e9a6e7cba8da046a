// Stand-in for ui.EaseChatFragment of the app's websocket EaseUI fork (EaseUI ships as source, no artifact): the
// conversation its arguments name, as a message list above the input menu; what is typed goes to the send
// listener, and the messages the IM client then adds to the conversation show up in the list.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.EaseChatHelper;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.WsImBean;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.velrania.teacher.R;

import java.util.List;

public class EaseChatFragment extends Fragment implements EaseChatHelper.OnMessageListener {

    public interface ChatFragmentHelper {

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /**
         * Never called here, since this fragment hides the more button and builds no extend menu;
         * in stock EaseUI a click on an extend menu item calls it first, and a false return lets
         * the fragment handle the item itself.
         */
        boolean onExtendMenuItemClick(int itemId, View view);

        boolean onMessageBubbleClick(WsImBean message);

        void onMessageBubbleLongClick(WsImBean message);
    }

    public interface OnMessageSendListener {

        void onSendText(String content);

        void onSendEmoji(String content);

        void onSendLocation(double latitude, double longitude, String locationAddress);

        void onSendVoice(String localPath, int size);
    }

    private ChatFragmentHelper chatFragmentHelper;
    private OnMessageSendListener messageSendListener;
    private EaseChatInputMenu inputMenu;
    private ListView listView;
    private List<WsImBean> messages;
    private MessageAdapter adapter;
    private String myUserId;

    public void setChatFragmentHelper(ChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    public void setOnMessageSendListener(OnMessageSendListener messageSendListener) {
        this.messageSendListener = messageSendListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        int chatType = args.getInt("EXTRA_CHAT_TYPE", 1);
        myUserId = args.getString("CHAT_MY_USER_ID");
        messages = EaseChatHelper.getInstance().openConversation(chatType, args.getString("EXTRA_MEMBER_ID"),
                args.getString("EXTRA_CONVERSATION_ID"),
                args.getString(chatType == 2 ? "CHAT_TITLE" : "EXTRA_MEMBER_NAME"),
                args.getString("EXTRA_MEMBER_HEADER"), this);
        listView = view.findViewById(R.id.message_list);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        listView.setSelection(messages.size() - 1);

        inputMenu = view.findViewById(R.id.input_menu);
        inputMenu.init(null);
        inputMenu.setHasVoice(false);
        inputMenu.setHasMoreBtn(false);
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                if (messageSendListener != null) {
                    messageSendListener.onSendText(content);
                }
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                // Always false here, and nothing is recorded; stock EaseUI hands this touch to its
                // voice recorder view.
                return false;
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                if (messageSendListener != null) {
                    messageSendListener.onSendEmoji(emojicon.getEmojiText());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EaseChatHelper.getInstance().closeConversation(this);
    }

    @Override
    public void onMessage(WsImBean message) {
        adapter.notifyDataSetChanged();
        listView.setSelection(messages.size() - 1);
    }

    /** 输入法弹出时滚到最新一条消息 */
    public void onBarStateChanged(boolean isShow) {
        if (isShow && listView != null) {
            listView.setSelection(messages.size() - 1);
        }
    }

    /** 表情面板开着时先收起面板，否则关闭聊天页 */
    public void onBackPressed() {
        if (inputMenu == null || inputMenu.onBackPressed()) {
            requireActivity().finish();
        }
    }

    /** Rows of the conversation: own messages on the right, the others' on the left. */
    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public WsImBean getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /** 1 自己发的，0 对方发的 */
        @Override
        public int getItemViewType(int position) {
            String fromId = getItem(position).getFromId();
            return fromId != null && fromId.equals(myUserId) ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(
                    getItemViewType(position) == 1 ? R.layout.ease_row_sent_message : R.layout.ease_row_received_message,
                    parent, false);
            final WsImBean message = getItem(position);
            ImageView avatar = row.findViewById(R.id.iv_userhead);
            Glide.with(parent.getContext().getApplicationContext()).load(message.getHeadUrl())
                    .placeholder(R.drawable.ease_default_avatar).into(avatar);
            ((TextView) row.findViewById(R.id.tv_userid)).setText(message.getFromName());
            TextView bubble = row.findViewById(R.id.tv_chatcontent);
            bubble.setText(EaseSmileUtils.getSmiledText(parent.getContext(), message.getContent()), TextView.BufferType.SPANNABLE);
            if (chatFragmentHelper != null) {
                avatar.setOnClickListener(v -> chatFragmentHelper.onAvatarClick(message.getFromId()));
                avatar.setOnLongClickListener(v -> {
                    chatFragmentHelper.onAvatarLongClick(message.getFromId());
                    return true;
                });
                // The boolean this returns is ignored here; in stock EaseUI true means the app
                // handled the click, and false lets the row's own click handling run.
                bubble.setOnClickListener(v -> chatFragmentHelper.onMessageBubbleClick(message));
                bubble.setOnLongClickListener(v -> {
                    chatFragmentHelper.onMessageBubbleLongClick(message);
                    return true;
                });
            }
            return row;
        }
    }
}
