/*
 * Shows one answer, passed in the launching intent, with its comments below it, and lets a
 * logged-in user add comments. In anserList, index 0 holds the answer itself (type 1) and each
 * later entry wraps one comment (type 2), so new comments go in at index 1, right under the
 * answer. loadComments fetches comments page by page as the list is scrolled, using the page and
 * noMoreData fields. The emoji input menu posts a comment on the answer through sendComment, while
 * tapping a comment opens BlogCommentFragment in an overlay to reply to it. A "TOPIC_EVENT" bus
 * event with type 1 closes the screen.
 */
package com.velrania.teacher.module.topic.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.model.EaseDefaultEmojiconDatas;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.dorvabex.manager.FoucsLinearLayoutManager;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.OnRcvScrollListener;
import com.velrania.teacher.common.rx.RxTopic;
import com.velrania.teacher.question.api.CommentListApi;
import com.velrania.teacher.question.api.ReplyAnswerApi;
import com.velrania.teacher.db.cache.ReplyCache;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.db.bean.DbReply;
import com.velrania.teacher.module.blog.entity.CommentDetailVO;
import com.velrania.teacher.module.common.ui.BlogCommentFragment;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;
import com.velrania.teacher.module.topic.adpater.QuestionAnserAdapter;
import com.velrania.teacher.module.topic.entity.Anser;
import com.velrania.teacher.module.topic.entity.AnserComment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class QuestionAnserDetailActivity extends XybActivity implements View.OnClickListener, RequestTag {

    RecyclerView recyclerView;
    QuestionAnserAdapter adapter;
    /**
     * The answer shown at the top, taken from the launching intent through ReplyCache; its reply
     * id keys every comment request and post.
     */
    DbReply dbReply;
    BlogCommentFragment commentFragment;
    /**
     * Overlay container for commentFragment. It is shown when a comment is tapped and hidden again
     * on dismiss, after a successful reply, or by the Back key.
     */
    FrameLayout commentInputLayout;
    EaseChatInputMenu chatInputMenu;
    private Observable<RxTopic> topicObservable;
    /**
     * Next comment page to request. It starts at 1 and advances only after a page returns code 200
     * with a non-null list.
     */
    int page = 1;
    /**
     * When true, scroll-triggered loading is skipped. It is set while a request is pending and
     * once a short or empty page shows that the end was reached.
     */
    boolean noMoreData = false;
    /**
     * Backing list shared with the adapter; every change here is followed by notifyDataSetChanged
     * so the adapter redraws.
     */
    ArrayList<Anser> anserList = new ArrayList<>();

    private void initView() {
        // The recycler step reads the intent extra and starts the first load before the comment
        // fragment exists. commentFragment is read only inside the answer-click listener, not
        // during setup.
        initToolbar();
        initRecyclerAndInput();
        initCommentFragment();
    }

    /**
     * Back arrow handler. It leaves the screen only when chatInputMenu.onBackPressed() returns true.
     */
    private void loadReminderNews() {
        if (chatInputMenu.onBackPressed()) {
            finish();
        }
    }

    /**
     * Requests the current page of comments for dbReply and appends each one as a type 2 entry
     * after the existing entries.
     */
    private void loadComments() {
        // blocks further scroll-triggered loads until this request answers
        noMoreData = true;
        CommentListApi.getCommentList(this, UserSession.getUid(this),
                dbReply.getReply_id(), page, this, false, new ResultCallback<XybJavaResponseBean<XybJavaListBean<CommentDetailVO>>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<XybJavaListBean<CommentDetailVO>> response) {
                        switch (response.getCode()) {
                            case 200:
                                List<CommentDetailVO> commentDetailVOList = response.getData().getList();
                                if (commentDetailVOList != null) {
                                    for (CommentDetailVO commentDetailVO : commentDetailVOList) {
                                        Anser anser = new Anser();
                                        anser.setType(2);
                                        anser.setReplyComment(commentDetailVO);
                                        anserList.add(anser);
                                    }
                                    adapter.notifyDataSetChanged();
                                    page++;
                                    // A page shorter than 20 entries is taken as the last one. For
                                    // example, a first page of 20 comments moves page to 2, shows
                                    // the footer and re-enables loading; a following page of 7
                                    // comments moves page to 3, hides the footer and leaves
                                    // noMoreData true.
                                    if (commentDetailVOList.size() < 20) {
                                        adapter.hideFooter();
                                        noMoreData = true;
                                    } else {
                                        adapter.showFooter();
                                        noMoreData = false;
                                    }
                                } else {
                                    // A null list also ends paging.
                                    adapter.hideFooter();
                                    noMoreData = true;
                                }
                                break;
                            // Code 1 is treated as the end of the list: the footer is hidden and
                            // loading stays blocked.
                            case 1:
                                adapter.hideFooter();
                                noMoreData = true;
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Builds the comment list and its paging, seeds it with the answer header, starts the first
     * load, and sets up the emoji input menu used to comment on the answer.
     */
    private void initRecyclerAndInput() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        FoucsLinearLayoutManager layoutManager = new FoucsLinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new QuestionAnserAdapter(this, anserList, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context) {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // Each scroll to the end calls onLoadMore. The flag stops a second request from
                // starting while one is pending or after the last page.
                if (!noMoreData) {
                    loadComments();
                }
            }
        });
        adapter.setListener(new QuestionAnserAdapter.OnAnswerClickListener() {

            @Override
            public void onAnswerClick(Anser anser) {
                // When a user is logged in, tapping a comment opens the reply overlay for that
                // comment. Otherwise the login screen opens with TYPE 2.
                if (UserSession.isLoggedIn(QuestionAnserDetailActivity.this)) {
                    commentInputLayout.setVisibility(View.VISIBLE);
                    commentFragment.setReplyComment(anser.getReplyComment());
                } else {
                    Intent intent = new Intent(QuestionAnserDetailActivity.this, LoginForTeacherActivity.class);
                    intent.putExtra("TYPE", 2);
                    startActivity(intent);
                }
            }

        });
        // The screen keeps and uses the copy returned by ReplyCache.cacheReply, not the raw intent
        // extra.
        dbReply = ReplyCache.cacheReply((DbReply) getIntent().getSerializableExtra("DATA"));
        // The header entry must be added before loadComments so that it stays at index 0 and the
        // comments follow it.
        Anser anser = new Anser();
        anser.setType(1);
        anser.setReply(dbReply);
        anserList.add(anser);
        adapter.notifyDataSetChanged();
        loadComments();
        chatInputMenu = (EaseChatInputMenu) findViewById(R.id.input_menu);
        List<EaseEmojiconGroupEntity> emojiconGroupList = new ArrayList<>();
        // A single emoji group built from the default emoji data, with R.drawable.myee_1 as its
        // tab icon.
        emojiconGroupList.add(new EaseEmojiconGroupEntity(R.drawable.myee_1, Arrays.asList(EaseDefaultEmojiconDatas.getData())));
        chatInputMenu.init(emojiconGroupList);
        chatInputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener(){
            @Override
            public void onSendMessage(String content) {
                // Sending collapses the extended menu before the comment is posted.
                chatInputMenu.hideExtendMenuContainer();
                sendComment(content);
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon easeEmojicon) {
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                return false;
            }

        });
        // Voice and the extra-menu button are turned off, so the menu offers only text and emoji.
        chatInputMenu.setHasVoice(false);
        chatInputMenu.setHasMoreBtn(false);

    }

    /**
     * Adds BlogCommentFragment, with argument type 2, into the reply overlay container and handles
     * its two outcomes. An added comment is inserted at index 1 right under the answer, and
     * dismissal only hides the overlay.
     */
    private void initCommentFragment() {
        commentFragment = new BlogCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        commentFragment.setArguments(bundle);
        commentInputLayout = (FrameLayout) findViewById(R.id.fly_comment_input);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fly_comment_input, commentFragment, "comment");
        fragmentTransaction.commit();
        commentFragment.setListener(new BlogCommentFragment.CommentListener() {
            @Override
            public void onCommentAdded(CommentDetailVO commentDetailVO) {
                commentInputLayout.setVisibility(View.GONE);
                Anser anser = new Anser();
                anser.setType(2);
                anser.setReplyComment(commentDetailVO);
                anserList.add(1, anser);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void dismiss() {
                commentInputLayout.setVisibility(View.GONE);
            }
        });
    }

    private void initToolbar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The empty toolbar title leaves the visible heading to the custom tv_title view.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        ((TextView)findViewById(R.id.tv_title)).setText("答案详情");
        ((LinearLayout)findViewById(R.id.lly_back)).setOnClickListener(this);
        TextView tvRight = ((TextView)findViewById(R.id.tv_right));
        tvRight.setText("分享");
        tvRight.setVisibility(View.GONE);
        tvRight.setOnClickListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch-down outside the input menu, the keyboard is hidden and the menu is
        // collapsed. The touch is then dispatched as usual, so a tap elsewhere both closes the
        // input and reaches its target.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShouldHideInput(chatInputMenu, event)) { // 隐藏输入法
                chatInputMenu.getPrimaryMenu().hideKeyboard();
                chatInputMenu.onBackPressed();
            }
            return super.dispatchTouchEvent(event);
        }
        // Other actions go straight to the window and fall back to the activity's own onTouchEvent
        // when no view consumed them.
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * Returns true only for an EaseChatInputMenu when the touch lies outside its rectangle in the
     * window; a null or any other view gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EaseChatInputMenu)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are strict, so a touch exactly on an edge counts as outside. For example,
            // with the menu at left 0, top 1500, width 1080 and height 200, a touch at y 1600
            // returns false, while a touch at y 1700 equals bottom and returns true.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_back:
                loadReminderNews();
                break;
            case R.id.tv_right:
                shareAnswer();
                break;
        }
    }

    private void shareAnswer() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_anser_detail);
        initView();
        // Registered after initView. Event type 1 on this topic closes the screen, and onDestroy
        // unregisters the same observable from the bus.
        topicObservable = RxBus.getInstance().register("TOPIC_EVENT");
        topicObservable.subscribe(new Action1<RxTopic>() {
            @Override
            public void call(RxTopic rxTopic) {
                if(rxTopic.getEventType() == 1) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister("TOPIC_EVENT", topicObservable);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes the reply box if it is open. Otherwise the key is consumed when
            // chatInputMenu.onBackPressed() returns false and reaches the default handler only when it returns
            // true.
            if (commentInputLayout.getVisibility() == View.VISIBLE){
                commentInputLayout.setVisibility(View.GONE);
                return true;
            }else{
                if (!chatInputMenu.onBackPressed()) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts content as a comment on the answer. A user who is not logged in gets the login screen
     * with TYPE 2, and empty content shows a prompt toast and sends nothing.
     */
    private void sendComment(String content){
        if (UserSession.isLoggedIn(QuestionAnserDetailActivity.this)) {
            String replyId = dbReply.getReply_id();
            if (StringUtils.isEmpty(content)) {
                ToastUtil.show(context, "说点什么吧。");
            } else {
                ReplyAnswerApi.postReplyAnswer(this, UserSession.getUid(this), replyId, content, this, true,
                        new ResultCallback<XybJavaResponseBean<AnserComment>>() {
                            @Override
                            public void onSuccess(XybJavaResponseBean<AnserComment> response) {
                                switch (response.getCode()) {
                                    case 200 :
                                        // The comment count on the header entry is raised locally,
                                        // so the header shows the new comment without a reload.
                                        anserList.get(0).getReply().setReply_comment_count(anserList.get(0).getReply().getReply_comment_count() + 1);
                                        Anser anser = new Anser();
                                        anser.setType(2);
                                        AnserComment anserComment = response.getData();
                                        // The list entry is built from the response's id, text and
                                        // edit time, plus the current user's uid, nickname and
                                        // avatar from UserSession, because list entries hold
                                        // CommentDetailVO objects.
                                        CommentDetailVO commentDetailVO = new CommentDetailVO();
                                        commentDetailVO.setCommentId(anserComment.getCommentId());
                                        commentDetailVO.setCommentBody(anserComment.getComment());
                                        commentDetailVO.setCommentTime(anserComment.getEditTime());
                                        commentDetailVO.setCommentUid(UserSession.getUid(QuestionAnserDetailActivity.this));
                                        commentDetailVO.setCommentUsername(UserSession.getCurrentUser(QuestionAnserDetailActivity.this).getNickname());
                                        commentDetailVO.setCommentUserImgUrl(UserSession.getCurrentUser(QuestionAnserDetailActivity.this).getUserImgUrl());
                                        anser.setReplyComment(commentDetailVO);
                                        // Index 1 places the new comment directly under the
                                        // answer, ahead of older comments.
                                        anserList.add(1, anser);
                                        adapter.notifyDataSetChanged();
                                        break;
                                    case 1:
                                        ToastUtil.showError(context, "评论发送失败。");
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
            }
        } else {
            Intent intent = new Intent(QuestionAnserDetailActivity.this, LoginForTeacherActivity.class);
            intent.putExtra("TYPE", 2);
            startActivity(intent);
        }
    }

}
