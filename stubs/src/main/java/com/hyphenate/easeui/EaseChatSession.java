// Stand-in for EaseChatSession of the EaseUI fork the app's chat runs on (EaseUI ships as source, no artifact):
// who is chatting, as the chat screen's launcher sets it.
package com.hyphenate.easeui;

import com.hyphenate.easeui.domain.WsImBean;

public class EaseChatSession {

    /** the current user as sender: id, name and head image of the messages sent */
    public static WsImBean selfInfo;
}
