// Stand-in for EaseUI's widget.EaseChatInputMenu as the app's EaseUI fork has it (EaseUI ships as source, no
// artifact): the chat input row with, below it, a panel that opens to the emoji menu.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.model.EaseDefaultEmojiconDatas;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenuBase;
import com.velrania.teacher.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EaseChatInputMenu extends LinearLayout {

    public interface ChatInputMenuListener {

        void onSendMessage(String content);

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

        void onBigExpressionClicked(EaseEmojicon emojicon);
    }

    private final EaseChatPrimaryMenu primaryMenu;
    /** 展开区：表情菜单，或（“更多”键打开的）空的扩展区 */
    private final FrameLayout chatExtendMenuContainer;
    private final EaseEmojiconMenu emojiconMenu;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        primaryMenu = new EaseChatPrimaryMenu(context, new EaseChatPrimaryMenu.EaseChatPrimaryMenuListener() {
            @Override
            public void onSendBtnClicked(String content) {
                if (listener != null) {
                    listener.onSendMessage(content);
                }
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                return listener != null && listener.onPressToSpeakBtnTouch(v, event);
            }

            @Override
            public void onToggleEmojiconClicked() {
                toggleExtendMenu(true);
            }

            @Override
            public void onToggleExtendClicked() {
                toggleExtendMenu(false);
            }

            @Override
            public void onEditTextClicked() {
                hideExtendMenuContainer();
            }
        });
        addView(primaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The panel holds only the emoji menu, unlike EaseUI's input menu, whose container also
        // holds an extend menu of item buttons; so opening the extend area here shows an empty
        // panel.
        chatExtendMenuContainer = new FrameLayout(context);
        chatExtendMenuContainer.setVisibility(GONE);
        emojiconMenu = new EaseEmojiconMenu(context, null);
        chatExtendMenuContainer.addView(emojiconMenu);
        addView(chatExtendMenuContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {
            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                if (emojicon.getType() == EaseEmojicon.Type.BIG_EXPRESSION) {
                    if (listener != null) {
                        listener.onBigExpressionClicked(emojicon);
                    }
                } else {
                    primaryMenu.onEmojiconInputEvent(EaseSmileUtils.getSmiledText(getContext(), emojicon.getEmojiText()));
                }
            }

            @Override
            public void onDeleteImageClicked() {
                primaryMenu.onEmojiconDeleteEvent();
            }
        });
    }

    /** @param emojiconGroupList 表情组；null 时用默认表情 */
    public void init(List<EaseEmojiconGroupEntity> emojiconGroupList) {
        if (emojiconGroupList == null) {
            emojiconGroupList = Collections.singletonList(new EaseEmojiconGroupEntity(R.drawable.ee_1,
                    Arrays.asList(EaseDefaultEmojiconDatas.getData())));
        }
        emojiconMenu.init(emojiconGroupList);
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public void setHasVoice(boolean hasVoice) {
        primaryMenu.setHasVoice(hasVoice);
    }

    public void setHasMoreBtn(boolean hasMoreBtn) {
        primaryMenu.setHasMoreBtn(hasMoreBtn);
    }

    /** Opens the panel on the emoji menu or on the extend area, or closes it when that one is already open. */
    private void toggleExtendMenu(boolean emojicon) {
        int emojiconVisibility = emojicon ? VISIBLE : GONE;
        if (chatExtendMenuContainer.getVisibility() == VISIBLE && emojiconMenu.getVisibility() == emojiconVisibility) {
            hideExtendMenuContainer();
        } else {
            primaryMenu.hideKeyboard();
            emojiconMenu.setVisibility(emojiconVisibility);
            chatExtendMenuContainer.setVisibility(VISIBLE);
        }
    }

    public void hideExtendMenuContainer() {
        chatExtendMenuContainer.setVisibility(GONE);
    }

    /** @return true when nothing was left open, so back may leave the screen */
    public boolean onBackPressed() {
        if (chatExtendMenuContainer.getVisibility() == VISIBLE) {
            hideExtendMenuContainer();
            return false;
        }
        return true;
    }
}
