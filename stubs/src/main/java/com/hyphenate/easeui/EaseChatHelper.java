// Stand-in for the IM client of the app's websocket EaseUI fork (EaseUI ships as source, no artifact; no server is
// reached): keeps each user's conversations and their messages in memory, sends by adding to the open
// conversation, and answers a conversation-list request with the "get-history" broadcast the message tab reads
// (and, for the stock EaseUI screens, EMClient's chat manager with the same conversations).
package com.hyphenate.easeui;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.WsImBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class EaseChatHelper {

    /** 长连接服务的回调广播，extra "message" 是一条 JSON 消息 */
    private static final String ACTION_SERVICE_CALLBACK = "com.xch.servicecallback.content";
    private static final int PAGE_SIZE = 20;

    private static EaseChatHelper instance;

    /** 最近有消息的会话在前 */
    private final List<Conversation> conversations = new ArrayList<>();
    private Context context;
    private String uid;
    private Conversation current;
    private OnMessageListener messageListener;

    public interface OnMessageListener {

        void onMessage(WsImBean message);
    }

    /** A conversation as the conversation list shows it (the fields are its JSON). */
    private static class Conversation {
        transient String owner;
        transient List<WsImBean> messages = new ArrayList<>();
        String conversationId;
        /** 0 单聊，1 群聊 */
        int conversationType;
        String friendId;
        String conversationName;
        String headUrl;
        String fromName;
        String content;
        String type;
        String createTime;
        String dateStr;
    }

    public static synchronized EaseChatHelper getInstance() {
        if (instance == null) {
            instance = new EaseChatHelper();
        }
        return instance;
    }

    /** 以 uid 登录 IM：此后打开的会话属于 uid，会话列表请求以广播回复 */
    public static void connect(Context context, String uid) {
        EaseChatHelper helper = getInstance();
        helper.context = context.getApplicationContext();
        helper.uid = uid;
    }

    public void disconnect() {
        context = null;
        uid = null;
    }

    /**
     * Opens the conversation the chat screen shows, making it on first use.
     *
     * @param chatType 1 单聊（memberId 为对方 id），2 群聊（按 conversationId）
     * @return its messages, oldest first; messages sent later are added to it and passed to listener
     */
    public List<WsImBean> openConversation(int chatType, String memberId, String conversationId, String name,
                                           String headUrl, OnMessageListener listener) {
        int conversationType = chatType == 2 ? 1 : 0;
        current = null;
        for (Conversation conversation : conversations) {
            if (conversation.conversationType == conversationType && Objects.equals(uid, conversation.owner)
                    && (conversationType == 1 ? conversationId.equals(conversation.conversationId)
                    : memberId.equals(conversation.friendId))) {
                current = conversation;
            }
        }
        if (current == null) {
            current = new Conversation();
            current.owner = uid;
            current.conversationType = conversationType;
            current.friendId = conversationType == 0 ? memberId : null;
            // 新的单聊由 IM 服务给出会话 id
            current.conversationId = conversationType == 0 ? uid + "-" + memberId : null;
            conversations.add(current);
        }
        if (conversationId != null) {
            current.conversationId = conversationId;
        }
        if (name != null) {
            current.conversationName = name;
        }
        if (headUrl != null) {
            current.headUrl = headUrl;
        }
        messageListener = listener;
        return current.messages;
    }

    public void closeConversation(OnMessageListener listener) {
        if (messageListener == listener) {
            messageListener = null;
            current = null;
        }
    }

    public void sendText(String content) {
        send(content, "text");
    }

    public void sendEmoji(String content) {
        send(content, "emoji");
    }

    /** Adds a message from {@link EaseChatSession#selfInfo} to the open conversation. */
    private void send(String content, String type) {
        WsImBean message = new WsImBean();
        message.setFromId(EaseChatSession.selfInfo.getFromId());
        message.setFromName(EaseChatSession.selfInfo.getFromName());
        message.setHeadUrl(EaseChatSession.selfInfo.getHeadUrl());
        message.setContent(content);
        long now = System.currentTimeMillis();
        current.messages.add(message);
        current.fromName = message.getFromName() + "：";
        current.content = content;
        current.type = type;
        current.createTime = String.valueOf(now);
        current.dateStr = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(now));
        conversations.remove(current);
        conversations.add(0, current);
        if (messageListener != null) {
            messageListener.onMessage(message);
        }
    }

    /**
     * Broadcasts page {@code page} (from 1) of uid's conversations that hold messages, latest first, as
     * {"type":"get-history","conversationId":"0","wsImMessageList":[...]}. Nothing is sent while not connected.
     */
    public void getConversationList(String uid, int page) {
        if (context == null) {
            return;
        }
        List<Conversation> list = new ArrayList<>();
        for (Conversation conversation : conversations) {
            if (uid.equals(conversation.owner) && !conversation.messages.isEmpty()) {
                list.add(conversation);
            }
        }
        int from = Math.min((page - 1) * PAGE_SIZE, list.size());
        JsonObject reply = new JsonObject();
        reply.addProperty("type", "get-history");
        reply.addProperty("conversationId", "0");
        reply.add("wsImMessageList", new Gson().toJsonTree(list.subList(from, Math.min(from + PAGE_SIZE, list.size()))));
        Intent intent = new Intent(ACTION_SERVICE_CALLBACK);
        intent.setPackage(context.getPackageName());
        intent.putExtra("message", reply.toString());
        context.sendBroadcast(intent);
    }

    /**
     * The connected user's conversations that hold messages, latest first, by conversation id, as the stock SDK's
     * chat manager (EMClient) gives them: the last message names the other party, the friend of a single chat by
     * the IM user name the app looks users up by ("s" and the uid) or the conversation of a group.
     */
    public Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> all = new LinkedHashMap<>();
        for (Conversation conversation : conversations) {
            if (uid != null && uid.equals(conversation.owner) && !conversation.messages.isEmpty()) {
                WsImBean last = conversation.messages.get(conversation.messages.size() - 1);
                String peer = conversation.conversationType == 0 ? "s" + conversation.friendId : conversation.conversationId;
                all.put(conversation.conversationId, new EMConversation(new EMMessage(peer, last.getContent())));
            }
        }
        return all;
    }
}
