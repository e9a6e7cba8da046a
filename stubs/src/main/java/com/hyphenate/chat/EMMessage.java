// Stand-in for com.hyphenate.chat.EMMessage of the Hyphenate chat SDK (native, not served): a text message of a
// conversation of the app's IM client.
package com.hyphenate.chat;

public class EMMessage {

    private final String userName;
    private final EMTextMessageBody body;

    /**
     * @param userName the other party: the friend's IM user name in a single chat, the conversation of a group
     */
    public EMMessage(String userName, String text) {
        this.userName = userName;
        this.body = new EMTextMessageBody(text);
    }

    public String getUserName() {
        return userName;
    }

    public EMTextMessageBody getBody() {
        return body;
    }
}
