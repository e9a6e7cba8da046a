/*
 * Shows one answer, passed as a serialized DbReply under the "DATA" extra, followed by its
 * comments, which AnserCommentListApi loads page by page into anserList. Index 0 of anserList
 * holds the answer as a type-1 Anser, and each comment is a type-2 Anser wrapping a
 * BangDiListBlogComment. The user can write a comment through the bottom input menu or reply
 * through the BlogCommentFragment box; either way the new comment is inserted at index 1. An RxBus
 * subscription made in onCreate and removed in onDestroy closes the screen when a
 * TOPIC_ANSER_DELETE_EVENT arrives.
 */
package com.velrania.user.module.topic.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.util.RxBus;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.db.helper.DbReplyConverter;
import com.velrania.user.db.helper.UserSession;
import com.velrania.user.db.bean.DbReply;
import com.velrania.user.module.common.ui.BlogCommentFragment;
import com.velrania.user.module.home.entity.BangDiListBlogComment;
import com.velrania.user.module.login.ui.LoginForTeacherActivity;
import com.velrania.user.module.topic.api.AnserCommentApi;
import com.velrania.user.module.topic.api.AnserCommentListApi;
import com.velrania.user.module.topic.adpater.QuestionAnserAdapter;
import com.velrania.user.module.topic.entity.Anser;
import com.velrania.user.module.topic.entity.AnserComment;
import com.velrania.user.module.topic.entity.AnserCommentSuccess;
import com.velrania.user.module.topic.entity.AnserComtent;
import com.velrania.user.module.topic.entity.TopicAnserDeleteEvent;

import java.util.ArrayList;
import java.util.Arrays;

import rx.Observable;
import rx.functions.Action1;

public class QuestionAnserDetailActivity extends BaseActivity implements View.OnClickListener {
    RecyclerView recyclerView;
    QuestionAnserAdapter adapter;
    private Observable<TopicAnserDeleteEvent> deleteEventObservable;
    /**
     * Next page number to request. It starts at 1 and advances only after a successful response
     * that carried a list.
     */
    int page = 1;
    /**
     * True while a request is pending and also once the last page has arrived, which stops the
     * scroll listener from asking again. It returns to false only when a full page of 20 comes
     * back.
     */
    boolean loading = false;
    /**
     * Position 0 is the answer header added in initRecyclerView, and every later element is a
     * comment, so new comments are inserted at index 1.
     */
    ArrayList<Anser> anserList = new ArrayList<>();
    DbReply reply;
    BlogCommentFragment commentFragment;
    /**
     * Container that holds commentFragment. It is made visible when a comment's reply action is
     * tapped, and hidden again on an outside click, after sending, or on the back key.
     */
    FrameLayout commentLayout;
    EaseChatInputMenu inputMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_anser_detail);
        initViews();
        // Any event on this tag finishes the screen; the event's content is never read.
        deleteEventObservable = RxBus.get().register("TOPIC_ANSER_DELETE_EVENT");
        deleteEventObservable.subscribe(new Action1<TopicAnserDeleteEvent>() {
            @Override
            public void call(TopicAnserDeleteEvent topicAnserDeleteEvent) {
                onEvent(topicAnserDeleteEvent);
            }

            public void onEvent(TopicAnserDeleteEvent event) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters with the same tag and observable instance that onCreate registered, so the
        // subscription does not outlive the activity.
        RxBus.get().unregister("TOPIC_ANSER_DELETE_EVENT", deleteEventObservable);
    }

    private void initViews() {
        // The comment-click listener set in initRecyclerView uses commentLayout and
        // commentFragment, which are assigned only afterwards in initCommentFragment. This works
        // because that listener runs only on a later tap.
        initToolbar();
        initRecyclerView();
        initCommentFragment();
    }

    private void initCommentFragment() {
        commentFragment = new BlogCommentFragment();
        Bundle args = new Bundle();
        args.putInt("type", 2);
        commentFragment.setArguments(args);
        commentLayout = (FrameLayout) findViewById(R.id.fly_comment_input);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment is placed in the fly_comment_input container, so the reply box is shown and
        // hidden through commentLayout rather than through the fragment itself.
        fragmentTransaction.add(R.id.fly_comment_input, commentFragment, "comment");
        fragmentTransaction.commit();
        commentFragment.setListener(new BlogCommentFragment.CommentListener() {
            @Override
            public void onOtherClick() {
                commentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onCommentSent(BangDiListBlogComment comment) {
                // Hides the reply box and places the already-built reply directly under the answer
                // at index 1; no request is made here.
                commentLayout.setVisibility(View.GONE);
                Anser anser = new Anser();
                anser.setType(2);
                anser.setReplyComment(comment);
                anserList.add(1, anser);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN, a touch outside the input menu's bounds first calls f() on the primary
        // menu and on the menu itself, and then the event is dispatched normally through super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShouldHideInput(inputMenu, ev)) {
                inputMenu.getPrimaryMenu().f();
                inputMenu.f();
            }
            return super.dispatchTouchEvent(ev);
        }
        // Every other action goes to the window first and falls back to onTouchEvent if the window
        // does not consume it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EaseChatInputMenu and the touch lies outside its rectangle; a
     * null or other view gives false. Bounds are strict: with the menu at left 0 and width 300, a
     * touch at x 0 or x 300 counts as outside, while x 150 is inside when y also fits.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EaseChatInputMenu)) {
            int[] l = {0, 0};
            // Fills l with the view's top-left corner in window coordinates, which serve as the
            // rectangle compared against the event's x and y.
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // A one-column vertical staggered grid behaves as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new QuestionAnserAdapter(this, anserList);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context) {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // Skips the request while one is pending or after the last page, since both cases
                // leave loading true.
                if (!loading) {
                    loadPage();
                }
            }
        });
        adapter.setOnCommentClickListener(new QuestionAnserAdapter.OnCommentClickListener() {
            @Override
            public void onCommentClick(Anser anser) {
                // Logged-in users get the reply box opened, with the tapped comment set as its
                // target. Everyone else is sent to LoginForTeacherActivity with TYPE 2, and no box
                // opens.
                if (UserSession.isLoggedIn(QuestionAnserDetailActivity.this)) {
                    commentLayout.setVisibility(View.VISIBLE);
                    commentFragment.setReplyTarget(anser.getReplyComment());
                } else {
                    Intent intent = new Intent(QuestionAnserDetailActivity.this, LoginForTeacherActivity.class);
                    intent.putExtra("TYPE", 2);
                    startActivity(intent);
                }
            }
        });
        // The answer must be set before loadPage below, because the request is keyed by
        // reply.getReply_id(). The extra is cast directly to DbReply, so a missing "DATA" extra
        // passes null to the converter.
        reply = DbReplyConverter.convert((DbReply) getIntent().getSerializableExtra("DATA"));
        Anser anser = new Anser();
        anser.setType(1);
        anser.setReply(reply);
        // Added first so it sits at index 0, the slot sendComment later reads to update the
        // comment count.
        anserList.add(anser);
        adapter.notifyDataSetChanged();
        loadPage();
        inputMenu = (EaseChatInputMenu) findViewById(R.id.input_menu);
        ArrayList<com.hyphenate.easeui.domain.a> emojiconGroupList = new ArrayList<com.hyphenate.easeui.domain.a>();
        emojiconGroupList.add(new com.hyphenate.easeui.domain.a(R.drawable.myee_1,
                Arrays.asList(com.hyphenate.easeui.b.c.a())));
        // One emoji group, built from the myee_1 drawable and the array from
        // com.hyphenate.easeui.b.c.a(), is handed to the menu before its listener is set.
        inputMenu.a(emojiconGroupList);
        //设置chatinputmenu监听
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.a() {
            @Override
            public void a(String content) {
                sendComment(content);
            }

            @Override
            public boolean a(View v, MotionEvent event) {
                return false;
            }

            @Override
            public void a(EaseEmojicon easeEmojicon) {

            }
        });
        inputMenu.setHasVoice(false);
        inputMenu.setHasMoreBtn(false);
    }

    private void loadPage() {
        // Set before the request so that scrolling cannot start a second request for the same
        // page.
        loading = true;
        AnserCommentListApi.load(this, UserSession.getUid(this), reply.getReply_id(), page,
                new ResponseCallback<BaseResponse<AnserComtent>>(context, false) {
                    @Override
                    public void onResponse(BaseResponse<AnserComtent> response) {
                        // State 0 carries a list and state 1 ends paging. Any other state changes
                        // nothing, so loading stays true and no further page is requested.
                        switch (response.getStates()) {
                            case 0:
                                // For state 0, getData() is dereferenced directly, so a success
                                // response must carry data.
                                ArrayList<BangDiListBlogComment> list = response.getData().getComments();
                                if (list != null) {
                                    for (BangDiListBlogComment comment : list) {
                                        Anser anser = new Anser();
                                        anser.setType(2);
                                        anser.setReplyComment(comment);
                                        anserList.add(anser);
                                    }
                                    adapter.notifyDataSetChanged();
                                    page++;
                                    // Worked case: a page with 20 comments moves page from 1 to 2
                                    // and clears loading. A following page with 7 comments moves
                                    // page to 3, calls showNoMore and keeps loading true, so
                                    // onLoadMore never requests again.
                                    if (list.size() < 20) {
                                        // 没有更多的数据
                                        adapter.showNoMore();
                                        loading = true;
                                    } else {
                                        // 这一页有20条数据，显示更多，可以往下滑翻页了
                                        adapter.showLoadMore();
                                        loading = false;
                                    }
                                } else {
                                    // 没有任何评论
                                    adapter.showNoMore();
                                    loading = true;
                                }
                                break;
                            case 1:
                                adapter.showNoMore();
                                loading = true;
                                break;
                        }
                    }
                });
    }


    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        TextView textView = (TextView) findViewById(R.id.tv_title);
        textView.setText("答案详情");
        LinearLayout layout = (LinearLayout) findViewById(R.id.lly_back);
        layout.setOnClickListener(this);
        TextView rightText = (TextView) findViewById(R.id.tv_right);
        rightText.setText("分享");
        rightText.setVisibility(View.GONE);
        rightText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                goBack();
                break;
            case R.id.tv_right:
                share();
                break;
        }
    }

    private void share() {
    }

    private void goBack(){
        // finish runs only when f() on the input menu returns true; otherwise tapping back does
        // nothing more.
        if (inputMenu.f())
            finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open reply box and consumes the key. Otherwise, if f() on the input
        // menu returns false, the key is also consumed, and only after that does default handling
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (commentLayout.getVisibility() == View.VISIBLE) {
                commentLayout.setVisibility(View.GONE);
                return true;
            }
            if (!inputMenu.f())
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void sendComment(String content) {
        // Checks run in order: a logged-out user is sent to login, an uncertified user gets the
        // certification message even when the text is empty, and empty text gets a hint. Only when
        // all three pass is the comment posted.
        if (UserSession.isLoggedIn(QuestionAnserDetailActivity.this)) {
            String replyID = reply.getReply_id();
            if (!UserSession.isCertified()) {
                ToastUtil.showMessage(context, "该功能目前仅对学途网合作院校的认证学生开放，您还未认证，请先进行学籍认证！");
                return;
            } else if (StringUtils.isEmpty(content)) {
                ToastUtil.showHint(context, "说点什么吧。");
                return;
            }
            AnserCommentApi.send(QuestionAnserDetailActivity.this, UserSession.getUid(QuestionAnserDetailActivity.this), replyID, content,
                    new ResponseCallback<BaseResponse<AnserCommentSuccess>>(context, true) {
                        @Override
                        public void onResponse(BaseResponse<AnserCommentSuccess> response) {
                            super.onResponse(response);
                            switch (response.getStates()) {
                                case 0:
                                    // The answer at index 0 has its comment count raised by one
                                    // locally, so the header counts the new comment without a
                                    // reload.
                                    anserList.get(0).getReply().setReply_comment_count(anserList.get(0).getReply().getReply_comment_count() + 1);
                                    Anser anser = new Anser();
                                    anser.setType(2);
                                    AnserComment ac = response.getData().getComment();
                                    // Builds the displayed comment field by field from the
                                    // server's AnserComment, adding the current user's uid, name
                                    // and avatar from UserSession.
                                    BangDiListBlogComment comment = new BangDiListBlogComment();
                                    comment.setComment_id(ac.getComment_id());
                                    comment.setComment_body(ac.getComment());
                                    comment.setComment_time(ac.getEdit_time());
                                    comment.setComment_uid(UserSession.getUid(QuestionAnserDetailActivity.this));
                                    if (UserSession.isCertified()) {
                                        comment.setComment_username(UserSession.getUser(QuestionAnserDetailActivity.this).getNickname());
                                    } else {
                                        // Uncertified users get a generated name: uid "4821"
                                        // formats to "xyb0000004821". A uid that is not a decimal
                                        // int makes Integer.parseInt throw NumberFormatException.
                                        comment.setComment_username(String.format("xyb%010d", Integer.parseInt(UserSession.getUid(QuestionAnserDetailActivity.this.context))));
                                    }
                                    comment.setComment_user_img_url(UserSession.getUser(QuestionAnserDetailActivity.this).getUser_img_url());
                                    anser.setReplyComment(comment);
                                    // Inserted at index 1, right after the answer, so the user's
                                    // own newest comment appears above the loaded ones.
                                    anserList.add(1, anser);
                                    adapter.notifyDataSetChanged();
                                    break;
                                case 1:
                                    ToastUtil.showMessage(QuestionAnserDetailActivity.this.context, "评论发送失败。");
                                    break;
                            }
                        }
                    });
        } else {
            Intent intent = new Intent(QuestionAnserDetailActivity.this, LoginForTeacherActivity.class);
            intent.putExtra("TYPE", 2);
            startActivity(intent);
        }
    }
}
