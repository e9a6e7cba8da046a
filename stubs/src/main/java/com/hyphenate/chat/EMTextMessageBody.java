// Stand-in for com.hyphenate.chat.EMTextMessageBody of the Hyphenate chat SDK (native, not served): what a text
// message says.
package com.hyphenate.chat;

public class EMTextMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
