// Stand-in for EaseUI's widget.emojicon.EaseEmojiconMenuBase (EaseUI ships as source, no artifact): an emoji
// menu and the listener it tells which emoji, or delete, was pressed.
package com.hyphenate.easeui.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.hyphenate.easeui.domain.EaseEmojicon;

public class EaseEmojiconMenuBase extends LinearLayout {

    public interface EaseEmojiconMenuListener {

        void onExpressionClicked(EaseEmojicon emojicon);

        void onDeleteImageClicked();
    }

    protected EaseEmojiconMenuListener listener;

    public EaseEmojiconMenuBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmojiconMenuListener(EaseEmojiconMenuListener listener) {
        this.listener = listener;
    }
}
