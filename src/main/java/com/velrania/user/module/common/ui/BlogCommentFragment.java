/*
 * Provides a reply box with an emoji panel that posts a reply to a chosen comment and hands the
 * result to a host listener. The host must call setReplyTarget after the view exists and before
 * any send, since sending reads the target's id and name. The type argument picks the backend: 1
 * posts through BlogApi and 2 through TopicApi. Each branch builds a BangDiListBlogComment from
 * the reply so the host can show it without reloading. The keyboard and emoji menu are kept from
 * being open together, and the two face icons show which one is active.
 */
package com.velrania.user.module.common.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.hyphenate.easeui.b.c;
import com.hyphenate.easeui.c.d;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenuBase;
import com.dorvabex.utils.ToastUtil;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.KeyboardUtil;
import com.velrania.user.R;
import com.velrania.user.base.BaseFragment;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.db.session.UserSession;
import com.velrania.user.module.blog.api.BlogApi;
import com.velrania.user.module.blog.entity.BlogCommentSuccess;
import com.velrania.user.module.home.entity.BangDiListBlogComment;
import com.velrania.user.module.topic.api.TopicApi;
import com.velrania.user.module.topic.entity.AnserComment;
import com.velrania.user.module.topic.entity.AnserCommentSuccess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BlogCommentFragment extends BaseFragment implements View.OnClickListener {

    EditText inputEdit;
    /**
     * type:1动态，2:问答
     */
    int type;
    /**
     * The comment being answered: its id is sent with the reply and its author becomes the reply's
     * addressee. It is set only through setReplyTarget.
     */
    BangDiListBlogComment replyTarget;
    /**
     * Receives posted replies and clicks on the other text; when it is null, a successful reply is
     * not delivered and the input is not cleared.
     */
    CommentListener listener;
    protected EaseEmojiconMenuBase emojiconMenu;
    /**
     * faceNormalView and faceCheckedView act as one toggle. Each show method leaves exactly one of
     * them visible, and toggleEmojiMenu reads the normal icon's visibility as the current state.
     */
    private ImageView faceNormalView;
    private ImageView faceCheckedView;

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.view_pop_blog_comment, null);
        Bundle bundle = getArguments();
        // Without arguments, type keeps its default of 0, which neither send branch handles, so
        // sending then posts nothing.
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        initViews(root);
        return root;
    }

    private void initViews(View root) {
        TextView other = (TextView) root.findViewById(R.id.tv_other);
        Button send = (Button) root.findViewById(R.id.btn_send);
        inputEdit = (EditText) root.findViewById(R.id.et_input);
        other.setOnClickListener(this);
        send.setOnClickListener(this);
        inputEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // showSoftInput reports whether the keyboard is being shown; only then is the
                    // emoji menu hidden and the icon reset, so the two are never open together.
                    boolean isOpen = imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                    if (isOpen) {
                        showFaceNormal();
                        emojiconMenu.setVisibility(View.GONE);
                    }
                }
            }
        });
        inputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                boolean isOpen = imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                if (isOpen) {
                    showFaceNormal();
                    emojiconMenu.setVisibility(View.GONE);
                }
                // Returning false leaves the touch to the EditText's own handling, so cursor
                // placement and focus still work.
                return false;
            }
        });
        RelativeLayout rootInput = (RelativeLayout) root.findViewById(R.id.rly_input);
        rootInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拦截输入区域的点击
            }
        });
        faceNormalView = (ImageView) root.findViewById(R.id.iv_face_normal);
        faceCheckedView = (ImageView) root.findViewById(R.id.iv_face_checked);
        faceNormalView.setOnClickListener(this);
        faceCheckedView.setOnClickListener(this);
        emojiconMenu = (EaseEmojiconMenu) root.findViewById(R.id.emojicon);
        // One emoji group is built with R.drawable.myee_1 as its icon and the entries from c.a(),
        // and that group is given to the menu.
        List<com.hyphenate.easeui.domain.a> emojiconGroupList = new ArrayList<com.hyphenate.easeui.domain.a>();
        emojiconGroupList.add(new com.hyphenate.easeui.domain.a(R.drawable.myee_1, Arrays.asList(c.a())));
        ((EaseEmojiconMenu) emojiconMenu).a(emojiconGroupList);
        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.a() {
            @Override
            public void a(EaseEmojicon emojicon) {
                // Big expressions are ignored. Other emojicons with a non-null c() are appended to
                // the input as the text d.a builds for them, and the no-argument callback deletes
                // one character.
                if (emojicon.getType() != EaseEmojicon.Type.BIG_EXPRESSION) {
                    if (emojicon.c() != null) { // add emoticon
                        inputEdit.append(d.a(getContext(), emojicon.c()));
                    }
                }
            }

            @Override
            public void a() {
                deleteLastChar();
            }
        });
    }

    public void deleteLastChar() {
        if (!TextUtils.isEmpty(inputEdit.getText())) {
            // A synthetic DEL key press makes the EditText delete at the cursor as a keyboard
            // backspace would; with empty text nothing is sent.
            KeyEvent event = new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
            inputEdit.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_face_normal:
            case R.id.iv_face_checked:
                toggleEmojiMenu();
                break;
            case R.id.btn_send:
                sendComment();
                break;
            case R.id.tv_other:
                // With no listener the click does nothing; otherwise the keyboard is hidden before
                // the host is told.
                if (listener != null) {
                    KeyboardUtil.hideKeyboard(getContext(), inputEdit);
                    listener.onOtherClicked();
                }
                break;
        }
    }

    private void showFaceNormal() {
        faceNormalView.setVisibility(View.VISIBLE);
        faceCheckedView.setVisibility(View.GONE);
    }

    private void showFaceChecked() {
        faceNormalView.setVisibility(View.GONE);
        faceCheckedView.setVisibility(View.VISIBLE);
    }

    protected void toggleEmojiMenu() {
        // A visible normal icon means the keyboard side is active, so the emoji menu opens and the
        // keyboard hides. Otherwise the menu closes, the input takes focus and the keyboard is
        // shown.
        if (faceNormalView.getVisibility() == View.VISIBLE) {
            showFaceChecked();
            emojiconMenu.setVisibility(View.VISIBLE);
            ((InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    inputEdit.getWindowToken(), 0);
        } else {
            showFaceNormal();
            emojiconMenu.setVisibility(View.GONE);
            InputMethodManager mgr = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputEdit.requestFocus();
            mgr.showSoftInput(inputEdit, InputMethodManager.SHOW_FORCED);
        }
    }

    private void sendComment() {
        // Checks run in order. An uncertified user gets an info toast even with text typed, then
        // an empty or whitespace-only comment gets an error toast, and neither case reaches the
        // network.
        String comment = inputEdit.getText().toString().trim();
        if (!UserSession.isCertified()) {
            ToastUtil.showInfo(getContext(), "该功能目前仅对青苗合作院校的认证学生开放，您还未认证，请先进行学籍认证");
            return;
        }
        if (StringUtils.isEmpty((CharSequence) comment)) {
            ToastUtil.showError(getContext(), "说点什么吧。");
            return;
        }
        switch (type) {
            case 1:
                // The blog reply sends the uid, the token, the target comment id and the trimmed
                // text.
                BlogApi.replyComment(getContext(), UserSession.getUid(getContext()),
                        UserSession.getToken(getContext()), replyTarget.getComment_id(), comment,
                        new ResponseCallback<BaseResponse<BlogCommentSuccess>>(getContext(), true) {
                            @Override
                            public void onResponse(BaseResponse<BlogCommentSuccess> response) {
                                super.onResponse(response);
                                switch (response.getStates()) {
                                    case 0:
                                        if (listener != null) {
                                            // The server's comment is completed locally with the
                                            // current user's id, name and avatar and with the
                                            // target's name and uid. It is then passed to the
                                            // listener, and the input is cleared.
                                            BangDiListBlogComment comment = response.getData().getComment();
                                            comment.setComment_uid(UserSession.getUid(BlogCommentFragment.this.getContext()));
                                            if (UserSession.isCertified()) {
                                                comment.setComment_username(UserSession.getUser(BlogCommentFragment.this.getContext()).getNickname());
                                            } else {
                                                // Without certification the name is "qm" followed by
                                                // the uid zero-padded to ten digits; uid "42" gives
                                                // "qm0000000042". The uid must parse as an int.
                                                comment.setComment_username(String.format("qm%010d", Integer.parseInt(UserSession
                                                        .getUid(BlogCommentFragment.this.getContext()))));
                                            }
                                            comment.setIs_reply(1);
                                            comment.setReplay_to_username(replyTarget.getComment_username());
                                            comment.setReplay_to_uid(replyTarget.getComment_uid());
                                            comment.setComment_user_img_url(UserSession.getUser(BlogCommentFragment.this.getContext()).getUser_img_url());
                                            listener.onCommentSuccess(comment);
                                            inputEdit.setText("");
                                        }
                                        break;
                                    // State 1 shows a retry toast and keeps the typed text; other
                                    // states get only the base callback's handling.
                                    case 1:
                                        ToastUtil.showError(BlogCommentFragment.this.getContext(), "发送失败，请重试。");
                                        break;
                                }
                            }
                        });
                break;
            case 2:
                // The topic reply sends no token, and its response holds a reply object of another
                // type, so a new comment is filled in field by field.
                TopicApi.replyComment(getContext(), UserSession.getUid(getContext()),
                        replyTarget.getComment_id(), comment,
                        new ResponseCallback<BaseResponse<AnserCommentSuccess>>(getContext(), true) {
                            @Override
                            public void onResponse(BaseResponse<AnserCommentSuccess> response) {
                                super.onResponse(response);
                                switch (response.getStates()) {
                                    case 0:
                                        if (listener != null) {
                                            AnserComment commentReply = response.getData().getComment_reply();
                                            BangDiListBlogComment comment = new BangDiListBlogComment();
                                            comment.setComment_id(commentReply.getComment_id());
                                            comment.setComment_body(commentReply.getComment());
                                            comment.setComment_time(commentReply.getEdit_time());
                                            comment.setComment_uid(UserSession.getUid(BlogCommentFragment.this.getContext()));
                                            if (UserSession.isCertified()) {
                                                comment.setComment_username(UserSession.getUser(BlogCommentFragment.this.getContext()).getNickname());
                                            } else {
                                                comment.setComment_username(String.format("qm%010d", Integer.parseInt(UserSession
                                                        .getUid(BlogCommentFragment.this.getContext()))));
                                            }
                                            comment.setComment_user_img_url(UserSession.getUser(BlogCommentFragment.this.getContext()).getUser_img_url());
                                            comment.setIs_reply(1);
                                            // Unlike the blog branch, the addressee goes into the
                                            // comment_to fields rather than the replay_to ones.
                                            comment.setComment_to_username(replyTarget.getComment_username());
                                            comment.setComment_to_uid(replyTarget.getComment_uid());
                                            listener.onCommentSuccess(comment);
                                            inputEdit.setText("");
                                        }
                                        break;
                                    // As in the blog branch, state 1 keeps the draft so the user
                                    // can retry.
                                    case 1:
                                        ToastUtil.showError(BlogCommentFragment.this.getContext(), "发送失败，请重试。");
                                        break;
                                }
                            }
                        });
                break;
        }
    }

    public void setReplyTarget(BangDiListBlogComment replyTarget) {
        // Must be called after onCreateView, since it resets the emoji menu and the input. It
        // clears any draft and sets the hint to "@" plus the target's name.
        this.replyTarget = replyTarget;
        showFaceNormal();
        emojiconMenu.setVisibility(View.GONE);
        inputEdit.setText("");
        inputEdit.setHint("@" + replyTarget.getComment_username());
    }

    /**
     * Implemented by the host. onCommentSuccess gets the locally built reply, and onOtherClicked
     * runs after a tap on the other text, once the keyboard is hidden.
     */
    public interface CommentListener {
        void onCommentSuccess(BangDiListBlogComment comment);

        void onOtherClicked();
    }

}
