// Stand-in for com.hyphenate.chat.EMChatManager of the Hyphenate chat SDK (native, not served): the conversations
// are those the app's IM client (EaseChatHelper) keeps for the connected user.
package com.hyphenate.chat;

import com.hyphenate.easeui.EaseChatHelper;

import java.util.Map;

public class EMChatManager {

    /** The connected user's conversations that hold messages, latest first, by conversation id. */
    public Map<String, EMConversation> getAllConversations() {
        return EaseChatHelper.getInstance().getAllConversations();
    }
}
