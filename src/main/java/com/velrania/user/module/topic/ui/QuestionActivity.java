/*
 * Shows one discussion question followed by its replies in a single list: entry 0 is the question
 * (type 1) and each later entry is a reply (type 2). The question detail request adds entry 0 and
 * then starts paged reply loading. The scroll listener continues that loading while more pages may
 * exist, and a flag keeps only one page request in flight. Two RxBus subscriptions are registered
 * in onCreate and unregistered in onDestroy: one closes the screen when the topic is deleted, the
 * other drops a deleted reply from the list. Answering, inviting and sharing need a logged-in user
 * and send others to the login screen, and a new answer comes back through onActivityResult and is
 * inserted just below the question.
 */
package com.velrania.user.module.topic.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velrania.user.R;
import com.velrania.user.base.BaseActivity;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.rx.RxBus;
import com.velrania.user.common.interfaces.OnRcvScrollListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.common.view.ConfirmDialog;
import com.velrania.user.common.view.ShareDialog;
import com.velrania.user.db.helper.DbQuestionConverter;
import com.velrania.user.db.helper.DbReplyConverter;
import com.velrania.user.db.helper.UserSession;
import com.velrania.user.db.bean.DbQuestion;
import com.velrania.user.db.bean.DbReply;
import com.velrania.user.module.login.ui.LoginForTeacherActivity;
import com.velrania.user.module.topic.api.QuestionDetailApi;
import com.velrania.user.module.topic.api.QuestionRepliesApi;
import com.velrania.user.module.topic.adpater.QuestionAdapter;
import com.velrania.user.module.topic.entity.Question;
import com.velrania.user.module.topic.entity.QuestionInfo;
import com.velrania.user.module.topic.entity.Replies;
import com.velrania.user.module.topic.entity.TopicAnserDeleteEvent;
import com.velrania.user.module.topic.entity.TopicDeleteEvent;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Action1;

public class QuestionActivity extends BaseActivity implements View.OnClickListener{
    private RecyclerView recyclerView; // 问题和回答
    private DbQuestion dbQuestion; // 问题信息
    private String questionId; // 传入问题id
    private QuestionAdapter adapter;
    /**
     * Next reply page to request, starting at 1. It advances only when a page returns state 0; any
     * other state ends paging instead.
     */
    private int page = 1; // 懒加载索引
    /**
     * Set once a page returns fewer than 20 replies, a null list or a non-zero state. After that
     * the scroll listener stops calling loadReplies.
     */
    private boolean noMoreData = false;
    /**
     * True from the start of a page request until its onFinish, so repeated onLoadMore calls while
     * a page is pending are ignored.
     */
    private boolean loadingReplies = false;
    /**
     * Backing list shared with the adapter. Index 0 holds the question once the detail loads;
     * later indexes hold replies in loaded order, except a freshly posted answer, which is put at
     * index 1.
     */
    private ArrayList<Question> questions = new ArrayList<>();
    private ShareDialog shareDialog;
    private Observable<TopicDeleteEvent> topicDeleteObservable;// 话题删除事件
    private Observable<TopicAnserDeleteEvent> topicAnserDeleteObservable;// 回答删除事件
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        initViews();
        // rxbus删除事件
        topicDeleteObservable = RxBus.getInstance().register("TOPIC_DELETE_EVENT");
        topicDeleteObservable.subscribe(new Action1<TopicDeleteEvent>() {
            @Override
            public void call(TopicDeleteEvent o) {
                handleDelete(o);
            }

            public void handleDelete(TopicDeleteEvent topicDeleteEvent) {
                QuestionActivity.this.finish();
            }
        });

        // rxbus删除回答事件
        topicAnserDeleteObservable = RxBus.getInstance().register("TOPIC_ANSER_DELETE_EVENT");
        topicAnserDeleteObservable.subscribe(new Action1<TopicAnserDeleteEvent>() {
            @Override
            public void call(TopicAnserDeleteEvent o) {
                handleDelete(o);
            }

            public void handleDelete(TopicAnserDeleteEvent topicDeleteEvent) {
                String replyId = topicDeleteEvent.getId();
                if(StringUtils.isNotEmpty(replyId)) {
                    boolean removed = false;
                    // The first reply whose id matches is removed and the loop breaks at once,
                    // because continuing a for-each after remove would throw
                    // ConcurrentModificationException.
                    for(Question q : questions)	{
                        if(q.getReply() != null){
                            if(replyId.equals(q.getReply().getReply_id())){
                                questions.remove(q);
                                removed = true;
                                break;
                            }
                        }
                    }
                    // Entry 0 is the question; its stored reply count is lowered by one when a
                    // reply was removed, since not every reply may be loaded.
                    if(removed && questions.get(0).getQuestionInfo() != null){
                        // This is the same DbQuestion object as the dbQuestion field, so the
                        // header count drops, e.g. from 12 to 11, and later additions in
                        // onActivityResult start from the lowered value.
                        questions.get(0).getQuestionInfo().setQuestion_reply_count(questions.get(0).getQuestionInfo().getQuestion_reply_count()-1);
                    }
                    // A full refresh is used because the removed item's index is not kept.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Passed to the share dialog; it only reports the outcome with a toast, and a share start does
     * nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.show(context, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showError(context, "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.show(context, "分享取消");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister("TOPIC_DELETE_EVENT", topicDeleteObservable);
        RxBus.getInstance().unregister("TOPIC_ANSER_DELETE_EVENT", topicAnserDeleteObservable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws only the row the adapter recorded as last clicked, so that row rebinds from its
        // current data when this screen returns to the front.
        if(adapter != null) adapter.notifyItemChanged(adapter.getClickPosition());
    }

    private void initViews() {
        initToolbar();
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // A one-column staggered grid lays the items out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter= new QuestionAdapter(this, questions);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context) {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // The noMoreData check stops paging after the last page; loadReplies itself also
                // ignores calls while a page is in flight.
                if(!noMoreData)
                    loadReplies();
            }
        });
        adapter.setListener(new QuestionAdapter.OnQuestionClickListener() {
            @Override
            public void onQuestionClick(Question question) {
                Intent intent = new Intent(QuestionActivity.this, QuestionAnserDetailActivity.class);
                intent.putExtra("DATA", question.getReply());
                startActivity(intent);
            }
        });
        // This question id is used by both the detail request and every replies request that
        // loadReplies makes.
        questionId = getIntent().getStringExtra("ID");
        QuestionDetailApi.request(this, UserSession.getUserId(this), questionId, new ResponseCallback<BaseResponse<QuestionInfo>>(context, true) {
            @Override
            public void onResponse(BaseResponse<QuestionInfo> paramT) {
                super.onResponse(paramT);
                // State 0 is a loaded question and state 1 a deleted topic. Any other state leaves
                // the list empty and starts no reply loading.
                switch (paramT.getStates()) {
                    case 0:
                        dbQuestion = DbQuestionConverter.convert(paramT.getData());
                        Question question = new Question();
                        question.setType(1);
                        question.setQuestionInfo(dbQuestion);
                        // The question is added before loadReplies runs, so it always sits at
                        // index 0 ahead of every reply.
                        questions.add(question);
                        adapter.notifyDataSetChanged();
                        // 加载回答
                        loadReplies();
                        break;
                    case 1:// 话题被删除
                        ConfirmDialog dialog = new ConfirmDialog.Builder(QuestionActivity.this.context)
                                .setMessage("话题已被删除")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        goBack();
                                    }
                                }).create();
                        // The dialog cannot be dismissed by touch or back; its only button closes
                        // the screen.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.show();
                        break;
                }

            }
        });
        ((Button) findViewById(R.id.btn_answer)).setOnClickListener(this);
        ((Button) findViewById(R.id.btn_invite)).setOnClickListener(this);
    }

    /**
     * 懒加载
     */
    private void loadReplies(){
        // Drops overlapping calls; the flag is released in onFinish of this request.
        if(loadingReplies) return;
        loadingReplies = true;
        QuestionRepliesApi.request(this, UserSession.getUserId(this), questionId, page,  new ResponseCallback<BaseResponse<com.velrania.user.module.topic.entity.Replies>>(context, false) {
            @Override
            public void onResponse(BaseResponse<Replies> paramT) {
                super.onResponse(paramT);
                switch (paramT.getStates()) {
                    case 0:
                        // Advanced before the items are added, so the next load asks for the
                        // following page even if this one was short.
                        page ++;
                        ArrayList<DbReply> dbReplies = DbReplyConverter.convert(paramT.getData().getReplies());
                        if(dbReplies != null){
                            for (DbReply r: dbReplies) {
                                Question question = new Question();
                                question.setType(2);
                                question.setReply(r);
                                questions.add(question);
                            }
                            adapter.notifyDataSetChanged();
                            // A page with fewer than 20 items is taken as the last. For example, a
                            // page of 20 keeps the load-more footer, while a page of 7 shows
                            // no-more and stops paging.
                            if(dbReplies.size()<20) {
                                adapter.showNoMore();noMoreData = true;
                            } else {
                                adapter.showLoadMore();noMoreData = false;
                            }
                        } else {
                            adapter.showNoMore();noMoreData = true;
                        }
                        break;
                    // Any non-zero state ends paging for this screen; no retry is made.
                    default:
                        adapter.showNoMore();noMoreData = true;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Released here so that the next onLoadMore can request the following page.
                loadingReplies = false;
            }
        });
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.tv_title)).setText("话题详情");
        ((LinearLayout) findViewById(R.id.lly_back)).setOnClickListener(this);
        TextView tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setText("分享");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lly_back: goBack();break;
            case R.id.btn_invite: onInviteClick();break;
            case R.id.btn_answer: onAnswerClick();break;
            case R.id.tv_right: showShareDialog(v);break;
        }
    }

    private void onInviteClick() {
        if (UserSession.isLogin(context)) {
            // dbQuestion is null until the detail request succeeds, so taps before then do
            // nothing.
            if (dbQuestion == null) return;
            Intent intent = new Intent(context, QuesInviteActivity.class);
            intent.putExtra("DATA", dbQuestion.getQuestion_id());
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, LoginForTeacherActivity.class);
            intent.putExtra("TYPE", 2);
            startActivity(intent);
        }

    }

    private void showShareDialog(View v) {
        if (UserSession.isLogin(context)) {
            if (shareDialog == null) {
                // Created once on first use, anchored on the tapped view, and reused for later
                // shares.
                shareDialog = new ShareDialog(activity, v, shareListener);
            }
            shareDialog.share(dbQuestion);
        } else {
            Intent intent = new Intent(context, LoginForTeacherActivity.class);
            intent.putExtra("TYPE", 2);
            startActivity(intent);
        }

    }

    private void onAnswerClick() {
        if (UserSession.isLogin(this)) {
            // Logged-in users who are not certified get only an explanatory toast.
            if (UserSession.isCertified()) {
                if (dbQuestion == null) return;
                Intent intent = new Intent(this, QuestionAnserActivity.class);
                intent.putExtra("ID", dbQuestion.getQuestion_id());
                // Request code 101 is matched in onActivityResult to receive the posted reply.
                startActivityForResult(intent, 101);
            } else {
                ToastUtil.show(context, "该功能目前仅对知行汇合作院校的认证学生开放，您还未认证，请先进行学籍认证！");
            }
        } else {
            Intent intent = new Intent(this, LoginForTeacherActivity.class);
            intent.putExtra("TYPE", 2);
            startActivity(intent);
        }
    }

    private void goBack() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 101:
                if(resultCode == RESULT_OK && data != null){
                    DbReply dbReply = (DbReply) data.getSerializableExtra("DATA");
                    if(dbReply != null){
                        Question question = new Question();
                        question.setType(2);
                        question.setReply(dbReply);
                        // Index 1 puts the new answer directly under the question, ahead of older
                        // replies that were already loaded.
                        questions.add(1, question);
                        // This raises the count shown in the question entry, since entry 0 holds
                        // this same object.
                        dbQuestion.setQuestion_reply_count(dbQuestion.getQuestion_reply_count()+1);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

}
