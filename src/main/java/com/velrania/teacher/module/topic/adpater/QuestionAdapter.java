/*
 * Backs a RecyclerView that lists a question's entries. An entry whose type is 1 is shown as the
 * question itself, with a WebView body and an author line; every other entry is shown as a reply
 * card with praise and comment counts. The list passed in is kept by reference, so the caller
 * changes it and then calls the notify methods. showFooter and hideFooter add or drop one trailing
 * footer row, which appears only when the list is non-empty. Praise taps go through StateApi and,
 * on success, update both the Question model and the bound views. A tap on a reply body is stored
 * in clickedPosition and then passed to OnQuestionClickListener.
 */
package com.velrania.teacher.module.topic.adpater;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.CustomDialog;
import com.dorvabex.weight.HeaderLayout;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.api.StateApi;
import com.velrania.teacher.common.interfaces.IWebInstance;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.common.view.ReportPopup;
import com.velrania.teacher.common.view.TopicQuestionDeletePopup;
import com.velrania.teacher.config.WebViewHelper;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;
import com.velrania.teacher.module.topic.entity.Question;

import java.util.ArrayList;

public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller by reference and read on every count, type and bind call, so the
     * caller must notify the adapter after changing it.
     */
    private ArrayList<Question> questions;
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * When true and the list is non-empty, one extra row is added after the last question and
     * shown with the footer layout.
     */
    private boolean footerVisible = false;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder: TYPE_INFO
     * for entries whose type is 1, TYPE_REPLY for all other entries, TYPE_FOOTER for the extra
     * last row.
     */
    private static final int TYPE_REPLY = 1;
    private static final int TYPE_INFO = 2;
    private static final int TYPE_FOOTER = 3;
    /**
     * Handed through with each praise request to StateApi and to the delete popup.
     */
    private RequestTag requestCallback;
    private CustomDialog dialog;
    /**
     * Set to the bind-time position of the reply whose body was last tapped, and read back through
     * getClickedPosition.
     */
    private int clickedPosition;

    public QuestionAdapter(Activity activity, ArrayList<Question> questions, RequestTag requestCallback) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.questions = questions;
        this.requestCallback = requestCallback;
    }

    /**
     * Both footer toggles rebind every row, because the row count changes by one whenever the list
     * is non-empty.
     */
    public void showFooter() {
        footerVisible = true;
        this.notifyDataSetChanged();
    }

    public void hideFooter() {
        footerVisible = false;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 10 questions with the footer on give 11 rows. 0 questions give 0 rows whatever
        // the flag, so an empty list never shows a lone footer.
        return footerVisible && (questions.size() > 0) ? questions.size() + 1 : questions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test mirrors getItemCount, so the last row is treated as the footer only when
        // that extra row was counted. With 10 questions plus the footer, position 10 returns
        // TYPE_FOOTER and never reaches questions.get.
        if (footerVisible && questions.size() > 0 && getItemCount() - 1 == position) {
            return TYPE_FOOTER;
        }
        // Only type 1 maps to the question-info layout; any other value falls through to a reply
        // card.
        if (questions.get(position).getType() == 1) {
            return TYPE_INFO;
        }
        return TYPE_REPLY;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Footer rows carry no data, so binding returns before questions.get, which would be out
        // of range at that index.
        if (footerVisible && (questions.size() > 0) && (position == getItemCount() - 1)) {
            return;
        }
        final Question question = questions.get(position);
        if (holder instanceof ReplyViewHolder) {
            ReplyViewHolder reply = (ReplyViewHolder) holder;
            reply.nickView.setText(question.getReply().getReply_username());
            // Views are recycled, so the empty case must clear the school text or the previous
            // row's value would stay on screen.
            if (StringUtils.isEmpty(question.getReply().getReply_uni_name())) {
                reply.uniView.setText("");
            } else {
                reply.uniView.setText(question.getReply().getReply_uni_name());
            }
            if (StringUtils.isEmpty(question.getReply().getReply_time())) {
                // A missing reply time is shown as a fixed "one minute ago" label instead of an
                // empty field.
                reply.timeView.setText("1分钟前");
            } else {
                reply.timeView.setText(question.getReply().getReply_time());
            }
            reply.replyView.setText(StringUtils.orDefault(question.getReply().getReply_body(), ""));
            // The counts are ints turned into strings by concatenation, because setText with a
            // bare int would be read as a resource id.
            reply.commentCountView.setText(question.getReply().getReply_comment_count() + "");
            reply.dingCountView.setText(question.getReply().getReply_like_count() + "");
            // Praise flag 1 means the current user has already praised this reply. It picks the
            // icon here and the direction of the toggle on tap.
            if (question.getReply().getReply_user_praise() == 1) {
                reply.dingView.setImageResource(R.drawable.icon_ding_on);
            } else {
                reply.dingView.setImageResource(R.drawable.icon_ding);
            }
            // These are captured for the async callback, which may run after this holder has been
            // rebound to another row.
            final ImageView dingIcon = reply.dingView;
            final TextView dingCount = reply.dingCountView;
            final RecyclerView.ViewHolder boundHolder = holder;
            reply.dingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserSession.isLoggedIn(activity)) {
                        // Requests the opposite of the local flag: 1 becomes 0, and any other
                        // value becomes 1.
                        final int state = question.getReply().getReply_user_praise() == 1 ? 0 : 1;
                        StateApi.updateStudentState(activity, UserSession.getUid(activity), "question_reply", question.getReply().getReply_id(), state, requestCallback, true, new ResultCallback<XybJavaResponseBean<Object>>() {
                            @Override
                            public void onSuccess(XybJavaResponseBean<Object> response) {
                                // The flag check drops repeated successes. If two taps both
                                // requested state 1 while the flag was 0, the first success flips
                                // the flag to 1. The second then sees flag == state and does
                                // nothing, so the count changes once, not twice.
                                if (response.getCode() == 200 && question.getReply().getReply_user_praise() != state) {
                                    int pos = boundHolder.getAdapterPosition();
                                    // By the time the response arrives, the holder may have been
                                    // recycled or moved. The views are touched only when its
                                    // current position still maps to this same Question object;
                                    // the model is updated either way.
                                    boolean showsReply = pos != RecyclerView.NO_POSITION && pos < questions.size() && questions.get(pos) == question;
                                    // Example: flag 1 with 8 likes becomes flag 0 with 7, and flag
                                    // 0 with 8 likes becomes flag 1 with 9.
                                    if (question.getReply().getReply_user_praise() == 1) {
                                        question.getReply().setReply_user_praise(0);
                                        int count = question.getReply().getReply_like_count() - 1;
                                        question.getReply().setReply_like_count(count);
                                        if (showsReply) {
                                            dingIcon.setImageResource(R.drawable.icon_ding);
                                            dingCount.setText(String.valueOf(count));
                                        }
                                    } else {
                                        question.getReply().setReply_user_praise(1);
                                        int count = question.getReply().getReply_like_count() + 1;
                                        question.getReply().setReply_like_count(count);
                                        if (showsReply) {
                                            dingIcon.setImageResource(R.drawable.icon_ding_on);
                                            dingCount.setText(String.valueOf(count));
                                        }
                                    }
                                }
                            }
                        });
                    } else {
                        // When not logged in, the login screen opens with TYPE 2 and no request is
                        // sent.
                        Intent intent = new Intent(activity, LoginForTeacherActivity.class);
                        intent.putExtra("TYPE", 2);
                        activity.startActivity(intent);
                    }
                }
            });
            reply.headerView.setUid(question.getReply().getReply_uid());
            reply.headerView.setName(question.getReply().getReply_username());
            reply.headerView.setHeaderUrl(question.getReply().getReply_user_img_url());
            reply.replyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the position before notifying the listener, so the listener can call
                    // getClickedPosition during its callback.
                    clickedPosition = position;
                    if (itemClickListener != null) itemClickListener.onQuestionClick(question);
                }
            });
            reply.nickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiHelper.openPersonPage(activity, question.getReply().getReply_uid());
                }
            });
            reply.headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiHelper.openPersonPage(activity, question.getReply().getReply_uid());
                }
            });
        } else if (holder instanceof InfoViewHolder) {
            InfoViewHolder info = (InfoViewHolder) holder;
            info.titleView.setText(question.getQuestionInfo().getQuestionTitle());
            info.timeView.setText(question.getQuestionInfo().getQuestionTime());
            // loadContent puts the body on the bridge before the asset page starts loading, so
            // onPageFinished already finds the content when the page is done.
            info.webView.setVisibility(View.VISIBLE);
            info.loadContent(question.getQuestionInfo().getQuestionContent());
            info.webView.loadUrl("file:///android_asset/info.html");
            info.nickView.setText(question.getQuestionInfo().getQuestionUsername());
            info.uniView.setText(question.getQuestionInfo().getQuestionUniName());
            // Puts the reply count inside a fixed phrase meaning "N viewpoints in total".
            info.replyCountView.setText("共" + question.getQuestionInfo().getQuestionReplyCount() + "条观点");
            info.nickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiHelper.openPersonPage(activity, question.getQuestionInfo().getQuestionUid());
                }
            });
            // For the current user's own question, a delete control is shown only within the first
            // day. For anyone else's question, a report control is shown. getQuestionUid is
            // dereferenced directly, so it has to be non-null here.
            if (question.getQuestionInfo().getQuestionUid().equals(UserSession.getUid(activity))) {
                // 24 * 3600 * 1000 = 86,400,000 ms, which fits in an int. A question posted 25
                // hours ago gives a larger difference, so its control is hidden.
                if (System.currentTimeMillis() - question.getQuestionInfo().getQuestionTimestamp() > 24 * 3600 * 1000) {
                    info.reportView.setVisibility(View.GONE);
                    // The listener is cleared as well as hidden, because a recycled view could
                    // still hold one bound for another question.
                    info.reportView.setOnClickListener(null);
                } else {
                    info.reportView.setVisibility(View.VISIBLE);
                    info.reportView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TopicQuestionDeletePopup topicQuestionReportPopup = new TopicQuestionDeletePopup(activity, v, requestCallback);
                            topicQuestionReportPopup.show(question.getQuestionInfo());
                        }
                    });
                }
            } else {
                info.reportView.setVisibility(View.VISIBLE);
                info.reportView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reporting needs a login; guests are sent to the login screen with TYPE
                        // 2, as for praising.
                        if (UserSession.isLoggedIn(activity)) {
                            ReportPopup reportPopup = new ReportPopup(activity, v);
                            // Passes 5 together with the question id and the author uid to the
                            // report popup.
                            reportPopup.show(5, question.getQuestionInfo().getQuestionId(), question.getQuestionInfo().getQuestionUid());
                        } else {
                            Intent intent = new Intent(activity, LoginForTeacherActivity.class);
                            intent.putExtra("TYPE", 2);
                            activity.startActivity(intent);
                        }
                    }
                });
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_FOOTER:
                // Each view type inflates its own layout, and the default branch serves TYPE_INFO.
                View footer = inflater.inflate(R.layout.item_footer, null);
                return new FooterViewHolder(footer);
            case TYPE_REPLY:
                View replyRoot = inflater.inflate(R.layout.item_question_reply, null);
                return new ReplyViewHolder(replyRoot);
            default:
                View infoRoot = inflater.inflate(R.layout.item_question_info, null);
                return new InfoViewHolder(infoRoot);
        }
    }

    /**
     * Holds the reply card's views, looked up once per holder so that each bind only sets values
     * and listeners.
     */
    class ReplyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout replyLayout;
        HeaderLayout headerView;
        TextView nickView;
        TextView uniView;
        TextView replyView;
        TextView dingCountView;
        ImageView dingView;
        TextView commentCountView;
        TextView timeView;

        public ReplyViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            replyLayout = (LinearLayout) itemView.findViewById(R.id.lly_reply);
            headerView = (HeaderLayout) itemView.findViewById(R.id.hl);
            nickView = (TextView) itemView.findViewById(R.id.tv_nick);
            uniView = (TextView) itemView.findViewById(R.id.tv_uni);
            replyView = (TextView) itemView.findViewById(R.id.tv_replay);
            dingCountView = (TextView) itemView.findViewById(R.id.tv_ding_num);
            commentCountView = (TextView) itemView.findViewById(R.id.tv_comment_num);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            dingView = (ImageView) itemView.findViewById(R.id.iv_ding);
        }
    }

    /**
     * The footer row has no bound data and is shown just as inflated.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {

        }
    }

    /**
     * Each info holder owns one WebView and one IWebInstance bridge, so the bridge holds the
     * content of whichever question was bound to it last.
     */
    class InfoViewHolder extends RecyclerView.ViewHolder {
        WebView webView;
        TextView titleView;
        TextView nickView;
        TextView uniView;
        TextView timeView;
        TextView replyCountView;
        TextView reportView;

        private IWebInstance webInstance;

        public InfoViewHolder(@NonNull View itemView) {
            super(itemView);
            // The bridge is created before bindViews, because bindViews registers it on the
            // WebView.
            webInstance = new IWebInstance(activity);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            nickView = (TextView) itemView.findViewById(R.id.tv_nick);
            uniView = (TextView) itemView.findViewById(R.id.tv_uni);
            replyCountView = (TextView) itemView.findViewById(R.id.tv_reply_num);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            reportView = (TextView) itemView.findViewById(R.id.tv_report);
            webView = (WebView) itemView.findViewById(R.id.webview);
            WebViewHelper.initWebView(activity, webView, true);
            // Exposes the bridge to page scripts under the name "android".
            webView.addJavascriptInterface(webInstance, "android");
            webView.setWebViewClient(new WebViewClient() {
                // After the asset page loads, show() is run in the page only when the bridge holds
                // non-empty content. An empty question body leaves the page as it was loaded.
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (StringUtils.isNotEmpty(webInstance.getWebInfo()))
                        view.loadUrl("javascript:show()");
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any TLS certificate error cancels that load instead of letting it proceed.
                    handler.cancel();
                }
            });
        }

        /**
         * Only stores the content. Nothing is displayed until the asset page loads and
         * onPageFinished runs.
         */
        public void loadContent(String info) {
            webInstance.setWebInfo(info);
        }
    }

    /**
     * Optional. While it is null, reply taps only record clickedPosition.
     */
    OnQuestionClickListener itemClickListener;

    public interface OnQuestionClickListener {
        void onQuestionClick(Question answer);
    }

    public void setItemClickListener(OnQuestionClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Returns the position of the last tapped reply, or 0 if no reply has been tapped since
     * construction.
     */
    public int getClickedPosition() {
        return clickedPosition;
    }
}
