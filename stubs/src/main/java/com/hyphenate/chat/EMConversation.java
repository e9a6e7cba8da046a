// Stand-in for com.hyphenate.chat.EMConversation of the Hyphenate chat SDK (native, not served): one conversation
// of the app's IM client, with its last message.
package com.hyphenate.chat;

public class EMConversation {

    private final EMMessage lastMessage;

    public EMConversation(EMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public EMMessage getLastMessage() {
        return lastMessage;
    }
}
