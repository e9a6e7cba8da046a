// Stand-in for com.hyphenate.chat.EMClient of the Hyphenate chat SDK (native, not served): the client whose chat
// manager answers from the in-memory conversations of the app's IM client (EaseChatHelper).
package com.hyphenate.chat;

public class EMClient {

    private static final EMClient instance = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();

    public static EMClient getInstance() {
        return instance;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
