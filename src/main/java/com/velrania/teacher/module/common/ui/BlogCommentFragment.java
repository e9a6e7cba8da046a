/*
 * Provides an input bar for replying to a comment, with an emoji panel that takes turns with the
 * soft keyboard. The host sets a CommentListener and, once the view exists, calls setReplyComment
 * with the comment being answered. onCreateView reads type from the arguments, and bindViews wires
 * the views. On send, the trimmed text goes to the reply API chosen by type. A 200 response is
 * turned into a CommentDetailVO filled in with the current user's details, passed to
 * onCommentAdded, and the input is cleared. The face icons and the focus and touch handlers keep
 * the emoji panel and keyboard from showing together.
 */
package com.velrania.teacher.module.common.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenuBase;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.KeyboardUtil;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybFragment;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.blog.entity.CommentDetailVO;
import com.velrania.teacher.module.topic.entity.AnserComment;
import com.velrania.teacher.blog.api.CommentReplyApi;
import com.velrania.teacher.question.api.AnswerCommentApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 两个入口，
 * <p>
 * type == 1  回复评论
 * type == 2  回复问答
 */
public class BlogCommentFragment extends XybFragment implements View.OnClickListener, RequestTag {
    /**
     * Host callback: onCommentAdded receives the newly posted reply, and dismiss is requested from
     * the tv_other view.
     */
    public interface CommentListener {
        void onCommentAdded(CommentDetailVO commentVO);

        void dismiss();
    }

    /**
     * Optional; when null, successful replies are neither reported nor cleared from the input, and
     * tv_other does nothing.
     */
    CommentListener listener;
    /**
     * Read from the "type" argument; it is 0 when there are no arguments or no key, and then send
     * does nothing after the empty-text check.
     */
    int type;
    EditText inputEdit;
    /**
     * Comment being replied to, set by setReplyComment; both send branches read its id and author,
     * so it must be set before the user sends.
     */
    CommentDetailVO comment;

    private void sendComment() {
        // Text is trimmed, so input made only of spaces counts as empty and shows a warning
        // instead of being sent.
        String content = inputEdit.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            ToastUtil.showWarning(getContext(), "说点什么吧。");
            return;
        }
        switch (type) {
            case 1:
                // Type 1 sends the user id, the adviser id, the target comment id and the text.
                CommentReplyApi.replyComment(getContext(), UserSession.getUid(getContext()), UserSession.getAdviserId(getContext()), comment.getCommentId(), content,
                        this, true, new ResultCallback<XybJavaResponseBean<CommentDetailVO>>() {
                            @Override
                            public void onSuccess(XybJavaResponseBean<CommentDetailVO> response) {
                                switch (response.getCode()) {
                                    case 200:
                                        if (listener != null) {
                                            // The response is completed locally with the current
                                            // user's id, nickname and avatar and with the
                                            // replied-to user, so the host can show it straight
                                            // away. The outer field is reached as
                                            // BlogCommentFragment.this.comment because this local
                                            // variable shadows it.
                                            CommentDetailVO comment = response.getData();
                                            comment.setCommentUid(UserSession.getUid(getContext()));
                                            comment.setCommentUsername(UserSession.getCurrentUser(getContext()).getNickname());
                                            comment.setIsReply(1);
                                            comment.setReplayToUsername(BlogCommentFragment.this.comment.getCommentUsername());
                                            comment.setReplayToUid(BlogCommentFragment.this.comment.getCommentUid());
                                            comment.setCommentUserImgUrl(UserSession.getCurrentUser(getContext()).getUserImgUrl());
                                            listener.onCommentAdded(comment);
                                            inputEdit.setText("");
                                        }
                                        break;
                                    // Code 1 shows a send-failure warning; other codes are ignored
                                    // and the text stays in the input.
                                    case 1:
                                        ToastUtil.showWarning(getContext(), "评论发送失败");
                                        break;
                                    default:
                                }
                            }
                        });
                break;
            case 2:
                // Type 2 sends no adviser id. Its AnserComment response is copied field by field
                // into a CommentDetailVO, so the listener receives the same type as for type 1.
                AnswerCommentApi.postAnswerComment(getContext(), UserSession.getUid(getContext()), comment.getCommentId(), content,
                        this, true, new ResultCallback<XybJavaResponseBean<AnserComment>>() {
                            @Override
                            public void onSuccess(XybJavaResponseBean<AnserComment> response) {
                                switch (response.getCode()) {
                                    case 200:
                                        if (listener != null) {
                                            AnserComment anserComment = response.getData();
                                            CommentDetailVO commentDetailVO = new CommentDetailVO();
                                            commentDetailVO.setCommentId(anserComment.getCommentId());
                                            commentDetailVO.setCommentBody(anserComment.getComment());
                                            commentDetailVO.setCommentTime(anserComment.getEditTime());
                                            commentDetailVO.setCommentUid(UserSession.getUid(getContext()));
                                            commentDetailVO.setCommentUsername(UserSession.getCurrentUser(getContext()).getNickname());
                                            commentDetailVO.setCommentUserImgUrl(UserSession.getCurrentUser(getContext()).getUserImgUrl());
                                            commentDetailVO.setIsReply(1);
                                            // Here the replied-to user goes into the CommentTo
                                            // setters, while type 1 uses the ReplayTo setters;
                                            // comment here is the field, because this branch has
                                            // no shadowing local.
                                            commentDetailVO.setCommentToUsername(comment.getCommentUsername());
                                            commentDetailVO.setCommentToUid(comment.getCommentUid());
                                            listener.onCommentAdded(commentDetailVO);
                                            inputEdit.setText("");
                                        }
                                        break;
                                    case 1:
                                        ToastUtil.showWarning(getContext(), "评论发送失败");
                                        break;
                                    default:
                                }
                            }
                        });
                break;
            default:

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_other:
                // Hides the keyboard before asking the host to dismiss, but only when a listener
                // is set.
                if (listener != null) {
                    KeyboardUtil.hideKeyboard(getContext(), inputEdit);
                    listener.dismiss();
                }
                break;
            case R.id.btn_send:
                sendComment();
                break;
            // Both face icons share one handler; toggleEmojiconMenu decides which way to switch
            // from the icon that is visible.
            case R.id.iv_face_checked:
            case R.id.iv_face_normal:
                toggleEmojiconMenu();
                break;
            default:
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no container applies the layout params declared on the
        // layout's root.
        View view = inflater.inflate(R.layout.view_pop_blog_comment, null);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // type is read before bindViews but is only consulted when sending.
            type = bundle.getInt("type");
        }
        bindViews(view);
        return view;
    }

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    protected EaseEmojiconMenuBase emojiconMenu;
    private ImageView faceCheckedIcon;
    private ImageView faceNormalIcon;

    private void bindViews(View view) {
        TextView tvOther = (TextView) view.findViewById(R.id.tv_other);
        Button button = (Button) view.findViewById(R.id.btn_send);
        inputEdit = (EditText) view.findViewById(R.id.et_input);
        tvOther.setOnClickListener(this);
        button.setOnClickListener(this);
        // When the input gains focus and the keyboard is actually shown, the emoji panel is hidden
        // and the normal icon restored, so the two never overlap.
        inputEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (imm.showSoftInput(v, InputMethodManager.SHOW_FORCED)) {
                        showFaceNormalIcon();
                        emojiconMenu.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Same switch on touch, covering taps on an input that already has focus and so gets no
        // focus change; returning false lets the EditText handle the touch as usual.
        inputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm.showSoftInput(v, InputMethodManager.SHOW_FORCED)) {
                    showFaceNormalIcon();
                    emojiconMenu.setVisibility(View.GONE);
                }
                return false;
            }
        });
        RelativeLayout rlyInput = (RelativeLayout) view.findViewById(R.id.rly_input);
        // Setting a click listener makes the input area clickable, so taps on it are consumed here
        // instead of reaching views behind it.
        rlyInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //空实现。
            }
        });

        faceNormalIcon = (ImageView) view.findViewById(R.id.iv_face_normal);
        faceCheckedIcon = (ImageView) view.findViewById(R.id.iv_face_checked);
        faceNormalIcon.setOnClickListener(this);
        faceCheckedIcon.setOnClickListener(this);
        // Declared with the base type but found as EaseEmojiconMenu, hence the cast before init.
        emojiconMenu = (EaseEmojiconMenu) view.findViewById(R.id.emojicon);
        List<com.hyphenate.easeui.domain.EaseEmojiconGroupEntity> emojiconGroupList = new ArrayList<com.hyphenate.easeui.domain.EaseEmojiconGroupEntity>();
        // A single emoji group is built from EaseDefaultEmojiconDatas, with R.drawable.myee_1 as
        // its icon.
        emojiconGroupList.add(new com.hyphenate.easeui.domain.EaseEmojiconGroupEntity(R.drawable.myee_1, Arrays.asList(com.hyphenate.easeui.model.EaseDefaultEmojiconDatas.getData())));
        ((EaseEmojiconMenu) emojiconMenu).init(emojiconGroupList);
        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {
            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                // Big expressions and entries without text are skipped; other emojis are converted
                // to smiley text and appended at the end of the input, not at the cursor.
                if (emojicon.getType() != EaseEmojicon.Type.BIG_EXPRESSION && emojicon.getEmojiText() != null) {
                    CharSequence content = com.hyphenate.easeui.utils.EaseSmileUtils.getSmiledText(getContext(), emojicon.getEmojiText());
                    inputEdit.append(content);
                }
            }

            @Override
            public void onDeleteImageClicked() {
                // The panel's delete key removes text the same way a backspace would, through
                // deleteLastCharacter.
                deleteLastCharacter();
            }
        });
    }

    /**
     * The two face icons are mutually exclusive: normal means the panel is closed, checked means
     * it is open.
     */
    private void showFaceNormalIcon() {
        faceNormalIcon.setVisibility(View.VISIBLE);
        faceCheckedIcon.setVisibility(View.GONE);
    }

    private void showFaceCheckedIcon() {
        faceNormalIcon.setVisibility(View.GONE);
        faceCheckedIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Deletes by dispatching a synthetic DEL key event to the input, so the EditText's own key
     * handling does the deletion, as a backspace press would; empty text is left alone.
     */
    public void deleteLastCharacter() {
        if (!TextUtils.isEmpty(inputEdit.getText())) {
            // Action 0 is ACTION_DOWN; only this down event is sent, with no matching key-up.
            KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL,
                    0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
            inputEdit.dispatchKeyEvent(event);
        }
    }

    /**
     * The visible icon holds the state. With the normal icon showing, the panel opens and the
     * keyboard is hidden. Otherwise the panel closes and focus and the keyboard return to the
     * input.
     */
    protected void toggleEmojiconMenu() {
        if (faceNormalIcon.getVisibility() == View.VISIBLE) {
            showFaceCheckedIcon();
            emojiconMenu.setVisibility(View.VISIBLE);
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        } else {
            showFaceNormalIcon();
            emojiconMenu.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputEdit.requestFocus();
            imm.showSoftInput(inputEdit, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Resets the bar for a new target: the panel is closed, the text cleared and the hint set to
     * "@" plus the target's username. It uses views created in bindViews, so it must be called
     * after onCreateView.
     */
    public void setReplyComment(CommentDetailVO comment) {
        this.comment = comment;
        showFaceNormalIcon();
        emojiconMenu.setVisibility(View.GONE);
        inputEdit.setText("");
        inputEdit.setHint("@" + comment.getCommentUsername());
    }
}
