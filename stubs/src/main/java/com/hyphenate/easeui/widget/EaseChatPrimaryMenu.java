// Stand-in for EaseUI's widget.EaseChatPrimaryMenu (EaseUI ships as source, no artifact): the input row of the
// chat input menu: voice switch, text box (or the press-to-speak button), emoji switch, more button, send button.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velrania.teacher.R;

public class EaseChatPrimaryMenu extends LinearLayout {

    interface EaseChatPrimaryMenuListener {

        void onSendBtnClicked(String content);

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

        void onToggleEmojiconClicked();

        void onToggleExtendClicked();

        void onEditTextClicked();
    }

    private final EditText editText;
    private final Button voiceButton;
    private final Button speakButton;
    private final Button moreButton;

    EaseChatPrimaryMenu(Context context, final EaseChatPrimaryMenuListener listener) {
        super(context);
        setOrientation(HORIZONTAL);
        voiceButton = addButton(R.string.ease_voice);
        editText = new EditText(context);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        speakButton = new Button(context);
        speakButton.setText(R.string.ease_press_to_speak);
        speakButton.setVisibility(GONE);
        addView(speakButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button faceButton = addButton(R.string.ease_emojicon);
        moreButton = addButton(R.string.ease_more);
        // The send button always shows here, beside the more button, and an empty box makes it do
        // nothing; EaseUI's own menu shows only one of the two, send while the box holds text and
        // more while it is empty.
        Button sendButton = addButton(R.string.ease_send);

        // 语音键在输入框和“按住 说话”之间切换
        voiceButton.setOnClickListener(v -> {
            boolean speak = speakButton.getVisibility() != VISIBLE;
            speakButton.setVisibility(speak ? VISIBLE : GONE);
            editText.setVisibility(speak ? GONE : VISIBLE);
            if (speak) {
                hideKeyboard();
            }
        });
        speakButton.setOnTouchListener(listener::onPressToSpeakBtnTouch);
        faceButton.setOnClickListener(v -> listener.onToggleEmojiconClicked());
        moreButton.setOnClickListener(v -> listener.onToggleExtendClicked());
        editText.setOnClickListener(v -> listener.onEditTextClicked());
        sendButton.setOnClickListener(v -> {
            String content = editText.getText().toString();
            if (content.length() > 0) {
                editText.setText("");
                listener.onSendBtnClicked(content);
            }
        });
    }

    private Button addButton(int textRes) {
        Button button = new Button(getContext());
        button.setText(textRes);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    void setHasVoice(boolean hasVoice) {
        voiceButton.setVisibility(hasVoice ? VISIBLE : GONE);
    }

    void setHasMoreBtn(boolean hasMoreBtn) {
        moreButton.setVisibility(hasMoreBtn ? VISIBLE : GONE);
    }

    /** 在光标处插入表情 */
    void onEmojiconInputEvent(CharSequence emojiContent) {
        editText.getText().insert(Math.max(editText.getSelectionStart(), 0), emojiContent);
    }

    /** 删除光标前的一个字符 */
    void onEmojiconDeleteEvent() {
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
