/*
 * Shows one question with its replies in a list and lets a logged-in teacher answer it, invite
 * others or share it. The list holds Question items: a question header (type 1) is added at index
 * 0 once the question info loads, and replies (type 2) follow, fetched page by page as the user
 * scrolls. Sharing, answering and inviting send a logged-out user to the login screen, and they do
 * nothing until the question info has loaded. An RxBus subscription can remove a reply from the
 * list or close the screen, and replies posted from QuestionAnserActivity come back through
 * onActivityResult.
 */
package com.velrania.teacher.module.topic.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.dorvabex.weight.CustomDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.OnRcvScrollListener;
import com.velrania.teacher.common.rx.RxTopic;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.common.view.SharePopup;
import com.velrania.teacher.question.api.QuestionInfoApi;
import com.velrania.teacher.question.api.ReplyListApi;
import com.velrania.teacher.db.cache.QuestionCache;
import com.velrania.teacher.db.cache.ReplyCache;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.db.bean.DbQuestion;
import com.velrania.teacher.db.bean.DbReply;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;
import com.velrania.teacher.module.topic.adpater.QuestionAdapter;
import com.velrania.teacher.module.topic.entity.Question;
import com.velrania.teacher.module.topic.entity.QuestionInfo;
import com.velrania.teacher.module.topic.entity.Reply;
import com.velrania.teacher.module.topic_invite.ui.QuesInviteActivity;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Action1;

/**
 * 话题回复列表
 */

public class QuestionActivity extends XybActivity implements View.OnClickListener,RequestTag {

    private RecyclerView recyclerView;
    private QuestionAdapter adapter;
    private DbQuestion question;
    private SharePopup shareDialog;

    /**
     * Observable returned by RxBus for "TOPIC_EVENT", kept so onDestroy can unregister the same
     * instance.
     */
    private Observable<RxTopic> topicSubscription;
    /**
     * Next reply page to request; it starts at 1 and advances only after a code 200 response.
     */
    private int page = 1;
    /**
     * Set once a page comes back short or empty, or with an error code; after that the scroll
     * listener stops asking for more.
     */
    private boolean noMoreReplies = false;
    /**
     * Keeps loadReplies to one request at a time, since scrolling can fire onLoadMore repeatedly
     * while a page is in flight.
     */
    private boolean loadingReplies = false;
    /**
     * Backing list shared with the adapter; each change made here is followed by a notify call on
     * the adapter so the view matches.
     */
    private ArrayList<Question> questions=new ArrayList<>();
    private String questionId;

    /**
     * Reports share outcomes with toasts; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.showMessage(context, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showErrorMessage(context, "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showMessage(context, "分享取消");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        initView();
        topicSubscription = RxBus.getInstance().register("TOPIC_EVENT");
        topicSubscription.subscribe(new Action1<RxTopic>() {
            @Override
            public void call(RxTopic rxTopic) {
                // Event type 1 carries the id of a reply to drop from the list, type 2 closes the
                // screen, and any other type is ignored.
                switch (rxTopic.getEventType()) {
                    case 1:
                        String replyId = rxTopic.getId();
                        if (StringUtils.isNotEmpty(replyId)) {
                            boolean removed = false;
                            // Only the first matching reply is removed, and the break right after
                            // remove stops the loop before the for-each iterator is used again on
                            // the changed list.
                            for (Question question : questions) {
                                if (null != question.getReply()) {
                                    if (replyId.equals(question.getReply().getReply_id())) {
                                        questions.remove(question);
                                        removed = true;
                                        break;
                                    }
                                }
                            }
                            // The stored reply count is lowered by one when a reply was removed, since
                            // not every reply may be loaded.
                            if(removed && questions.get(0).getQuestionInfo()!=null){
                                questions.get(0).getQuestionInfo().setQuestionReplyCount(questions.get(0).getQuestionInfo().getQuestionReplyCount()-1);
                            }
                            // The adapter is refreshed even when no reply matched.
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    case 2:
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the row at the adapter's recorded click position whenever this screen returns to
        // the foreground, for example after the reply detail screen closes.
        if (adapter != null) {
            adapter.notifyItemChanged(adapter.getClickedPosition());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering with the same key and observable stops events from reaching a finished
        // activity.
        RxBus.getInstance().unregister("TOPIC_EVENT", topicSubscription);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_back:
                goBack();
                break;
            case R.id.btn_answer:
                loadReminderNews();
                break;
            case R.id.btn_invite:
                goToInvite();
                break;
            case R.id.tv_right:
                showShareDialog(v);
                break;
        }
    }

    private void initView() {
        initToolbar();
        initList();
    }


    private void showShareDialog(View v) {
        // Sharing needs a logged-in user; as with answering and inviting, TYPE 2 is passed to the
        // login screen.
        if (UserSession.isLoggedIn(context)) {
            if (question == null) {
                return;
            }
            // The popup is created once and reused for later taps.
            if (shareDialog == null) {
                shareDialog = new SharePopup(activity, v, shareListener);
            }
            shareDialog.shareQuestion(question);
        } else {
            Intent intent = new Intent(context, LoginForTeacherActivity.class);
            intent.putExtra("TYPE",2);
            startActivity(intent);
        }
    }

    private void initList() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(StaggeredGridLayoutManager.VERTICAL, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new QuestionAdapter(this, questions, this);
        recyclerView.setAdapter(adapter);
        // onLoadMore fires as the user scrolls; once noMoreReplies is set, no further pages are
        // requested.
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context){
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                if(!noMoreReplies){
                    loadReplies();
                }
            }
        });
        adapter.setItemClickListener(new QuestionAdapter.OnQuestionClickListener() {
            @Override
            public void onQuestionClick(Question question) {
                Intent intent=new Intent(QuestionActivity.this,QuestionAnserDetailActivity.class);
                intent.putExtra("DATA",question.getReply());
                startActivity(intent);
            }
        });
        // 获取question 详情信息
        questionId=getIntent().getStringExtra("ID");
        // The question info is requested first and replies load only after it succeeds, so on this
        // path the header is added at index 0 before any reply.
        QuestionInfoApi.getQuestionInfo(
                this,
                UserSession.getUid(this),questionId,
                this,
                true,
                new ResultCallback<XybJavaResponseBean<QuestionInfo>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<QuestionInfo> res) {
                        switch (res.getCode()) {
                            case 200:
                                // The response is cached, and the cached DbQuestion is kept in the
                                // field that share, answer and invite check for null.
                                question= QuestionCache.saveQuestion(res.getData());
                                Question question=new Question();
                                question.setType(1);
                                question.setQuestionInfo(QuestionActivity.this.question);
                                questions.add(question);
                                adapter.notifyDataSetChanged();
                                loadReplies();
                                break;
                            // Code 403 shows a dialog with a deletion message that cannot be
                            // cancelled; its button closes the screen.
                            case 403:
                                Dialog dialog=new CustomDialog.Builder(context)
                                        .setMessage("话题已被删除")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                finish();
                                            }
                                        })
                                        .create();
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setCancelable(false);
                                dialog.show();

                                break;
                            default:
                                // Any other code shows the generic error toast; no header is added
                                // and no replies are loaded.
                                UiHelper.showErrorToast(context, res);
                                break;
                        }
                    }
                }
        );
        Button btnAnswer = (Button) findViewById(R.id.btn_answer);
        btnAnswer.setOnClickListener(this);
        Button btnInvite = (Button) findViewById(R.id.btn_invite);
        btnInvite.setOnClickListener(this);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("话题详情");
        LinearLayout llyBack = (LinearLayout) findViewById(R.id.lly_back);
        llyBack.setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
    }

    private void goBack() {
        finish();
    }

    private void loadReminderNews() {
        if (UserSession.isLoggedIn(this)) {// 已经登录
            if (question == null) {
                return;
            }
            Intent intent = new Intent(this, QuestionAnserActivity.class);
            intent.putExtra("ID",question.getQuestionId());
            // Request code 101 is matched in onActivityResult to receive the new reply.
            startActivityForResult(intent, 101);
        } else {
            Intent intent = new Intent(this, LoginForTeacherActivity.class);
            intent.putExtra("TYPE",2);
            startActivity(intent);
        }
    }

    private void goToInvite() {
        if (UserSession.isLoggedIn(context)) {
            if (question == null) {
                return;
            }
            Intent intent = new Intent(context, QuesInviteActivity.class);
            intent.putExtra("DATA",question.getQuestionId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, LoginForTeacherActivity.class);
            intent.putExtra("TYPE",2);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share SDK first, so its flows get their results whatever
        // the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the answer screen that comes with an Intent carries a new reply.
        if(requestCode == 101 && resultCode == RESULT_OK && data != null){
            DbReply reply= (DbReply) data.getSerializableExtra("DATA");
            if(reply!=null){
                Question question=new Question();
                question.setType(2);
                question.setReply(reply);
                // Index 1 places the new reply directly under the question header at index 0,
                // ahead of older replies.
                questions.add(1,question);
                // The field is the same DbQuestion the header item holds, so its reply count goes
                // up by one to match the inserted reply.
                this.question.setQuestionReplyCount(this.question.getQuestionReplyCount()+1);
                adapter.notifyDataSetChanged();
            }
        }
    }


    private void loadReplies() {
        // A second call while a page request is in flight returns at once.
        if (loadingReplies) {
            return;
        }
        loadingReplies = true;
        ReplyListApi.getReplyList(
                this,
                UserSession.getUid(this),
                this.questionId,
                page,
                this,
                false,
                new ResultCallback<XybJavaResponseBean<XybJavaListBean<Reply>>>() {
                    @Override
                    public void onSuccess(XybJavaResponseBean<XybJavaListBean<Reply>> res) {
                        if(res.getCode()==200 ) {
                            // The page advances before the list is checked, so the next call asks
                            // for the following page even if this one turns out empty.
                            page++;
                            // Replies are saved to the cache, and the cached DbReply objects are
                            // appended as type 2 items.
                            ArrayList<DbReply> replyList = ReplyCache.saveReplyList(res.getData().getList());
                            if (replyList != null) {
                                for (DbReply reply : replyList) {
                                    Question question=new Question();
                                    question.setType(2);
                                    question.setReply(reply);
                                    questions.add(question);
                                }
                                adapter.notifyDataSetChanged();
                                // A page of 20 replies counts as full: 20 replies keep the footer
                                // and allow another load, while 7 hide it and stop paging. A last
                                // page of exactly 20 needs one more request to find the end.
                                if (replyList.size() < 20) {
                                    adapter.hideFooter();
                                    noMoreReplies = true;
                                } else {
                                    adapter.showFooter();
                                    noMoreReplies = false;
                                }
                            } else {
                                adapter.hideFooter();
                                noMoreReplies = true;
                            }
                        }else{
                            adapter.hideFooter();
                            noMoreReplies = true;
                        }
                    }

                    @Override
                    public void onStart() {
                        // called when the request ends, after success or failure
                        loadingReplies = false;
                    }
                }
        );
    }

}
