// Stand-in for EaseUI's domain.EaseEmojicon (EaseUI ships as source, no artifact): one emoji, its picture and
// the text that stands for it in a message.
package com.hyphenate.easeui.domain;

public class EaseEmojicon {

    public enum Type {
        /** 普通表情，插入文字中 */
        NORMAL,
        /** 大表情，单独发送 */
        BIG_EXPRESSION
    }

    private final int icon;
    private final String emojiText;
    private final Type type;

    public EaseEmojicon(int icon, String emojiText, Type type) {
        this.icon = icon;
        this.emojiText = emojiText;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public String getEmojiText() {
        return emojiText;
    }

    public Type getType() {
        return type;
    }
}
