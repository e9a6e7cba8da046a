/*
 * RecyclerView adapter that shows a list of Question items as cards. Entries of type 1 render as a
 * question-info card and every other entry renders as a reply card, with an optional footer row
 * after the last item. getItemCount and getItemViewType both read footerVisible, so the footer
 * takes one extra position only when the list is non-empty; showFooter and hideFooter flip that
 * flag and refresh every row. onBindViewHolder fills each holder and wires its clicks: login
 * checks and profile navigation, praise toggles sent through PraiseApi that update the bound
 * Question in place, and reply clicks passed to an outside listener after clickPosition is
 * recorded.
 */
package com.velrania.user.module.topic.adpater;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.dorvabex.weight.HeaderLayout;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.velrania.user.R;
import com.velrania.user.helper.WebViewHelper;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.common.interfaces.WebJsBridge;
import com.velrania.user.common.view.BlogReportPopup;
import com.velrania.user.common.view.ConfirmDialog;
import com.velrania.user.common.view.QuestionMenuDialog;
import com.velrania.user.db.session.UserSession;
import com.velrania.user.module.common.api.PraiseApi;
import com.velrania.user.module.home.ui.PersonActivity;
import com.velrania.user.module.home.ui.PersonOtherActivity;
import com.velrania.user.module.login.ui.LoginForTeacherActivity;
import com.velrania.user.module.topic.entity.Question;

import java.util.ArrayList;

public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Backing list, kept by reference from the constructor, so a caller that changes it must
	 * notify the adapter itself; adapter positions map one-to-one onto it except for the footer
	 * slot.
	 */
	private ArrayList<Question>      questions;
	private Activity                 activity;
	private LayoutInflater           inflater;

	private static final int         TYPE_REPLY   = 1;
	private static final int         TYPE_INFO    = 2;
	private static final int         TYPE_FOOTER  = 3;

	private ConfirmDialog            popup;
	/**
	 * Adapter position of the last reply card tapped, written just before the listener callback so
	 * the listener can read it through getClickPosition.
	 */
	private int                      clickPosition;
	/**
	 * When true and the list is non-empty, one footer row follows the questions.
	 */
	private boolean                  footerVisible = false;
	public QuestionAdapter ( Activity activity, ArrayList<Question> questionList ) {
		this.activity = activity;
		this.inflater = LayoutInflater.from( activity );
		questions = questionList;
	}

	@Override
	public int getItemViewType(int position) {
		// Starts at TYPE_REPLY, so any question whose getType is not 1 (for example 0 or 2) gets
		// the reply layout.
		int itemViewType = 1;
		// Uses the same condition as getItemCount: with 5 questions and the footer shown the count
		// is 6, so position 5 is the footer and questions.get(5) is never reached.
		if (footerVisible && questions.size() > 0 && getItemCount() - 1 == position) {
			itemViewType = TYPE_FOOTER;
		} else {
			switch (questions.get(position).getType()) {
				case 1:
					itemViewType = TYPE_INFO;
					break;
				default:
					break;
			}
		}
		return itemViewType;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent , int viewType ) {
		RecyclerView.ViewHolder holder;
		switch (viewType) {
			case TYPE_INFO:
				holder = new InfoHolder(inflater.inflate(R.layout.item_question_info, null));
				break;
			case TYPE_REPLY:
				holder = new ReplyHolder(inflater.inflate(R.layout.item_question_reply, null));
				break;
			case TYPE_FOOTER:
				holder = new FooterHolder(inflater.inflate(R.layout.item_footer, null));
				break;
			// Unknown view types fall back to the info layout rather than failing.
			default:
				holder = new InfoHolder(inflater.inflate(R.layout.item_question_info, null));
				break;
		}
		return holder;
	}

	@Override
	public void onBindViewHolder( RecyclerView.ViewHolder holder , int position ) {
		// Mirrors the footer test in getItemViewType; the footer slot binds nothing, and every
		// other position indexes the list directly.
		if (!footerVisible || questions.size() <= 0 || position != getItemCount() - 1) {
			final Question question = questions.get( position );
			// Final copy of the position for the click handlers; each rebind of a recycled holder
			// replaces all listeners, so the handlers always refer to the current item.
			final int p = position;
			if (holder instanceof ReplyHolder) {
				ReplyHolder replyHolder = (ReplyHolder) holder;
				replyHolder.nickView . setText( question . getReply() . getReply_username() );
				if (StringUtils.isEmpty((CharSequence) question.getReply().getReply_uni_name())) {
					replyHolder.uniView.setText("");
				} else {
					replyHolder.uniView.setText( question . getReply() . getReply_uni_name() );
				}
				if (StringUtils.isEmpty((CharSequence) question.getReply().getReply_time())) {
					// An empty reply time shows a fixed fallback string instead of a blank.
					replyHolder.timeView.setText("1分钟前");
				} else {
					replyHolder.timeView.setText( question.getReply().getReply_time() );
				}
				replyHolder.replyView.setText( com.dorvabex.utils.StringUtils.orDefault( question.getReply().getReply_body(), "") );
				replyHolder.commentNumView.setText(String.valueOf(question.getReply().getReply_comment_count()));
				replyHolder.dingNumView.setText( String.valueOf( question . getReply() . getReply_like_count() ) );
				// A praise flag of 1 means the current user has already praised this reply.
				if (question.getReply().getReply_user_praise() == 1) {
						replyHolder.dingView.setImageResource(R.drawable.icon_ding_on);
				} else {
					replyHolder.dingView.setImageResource(R.drawable.icon_ding);
				}
				final ImageView dingIcon = replyHolder.dingView;
				final TextView dingNumView = replyHolder.dingNumView;
				replyHolder.dingView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick( View view ) {
						if( UserSession . isLogin( activity ) ) {
							int tag;
							// The direction is read from the model at click time, not bind time,
							// so 0 asks to withdraw the praise and 1 asks to add it.
							if (question.getReply().getReply_user_praise() == 1) {
								tag = 0;
							} else {
								tag = 1;
							}
							PraiseApi.praise( activity ,
								UserSession . getUid( activity ) ,
								"question_reply" ,
								question . getReply() . getReply_id() ,
								tag ,
								new ResponseCallback<BaseResponse<String>>( activity ,true ) {
									@Override
									public void onSuccess( BaseResponse<String> response ) {
										super . onSuccess( response );
										// The local state changes only when the server answers
										// with states 0. For example, a reply with 7 likes and
										// praise flag 1 becomes 6 likes with flag 0, and both the
										// icon and the count view update without a rebind.
										if( response.getStates() == 0) {
											if (question.getReply().getReply_user_praise() == 1) {
												question.getReply().setReply_user_praise(0);
												dingIcon.setImageResource(R.drawable.icon_ding);
												int num = question.getReply().getReply_like_count() - 1;
												question.getReply().setReply_like_count(num);
												dingNumView.setText(String.valueOf(num));
											} else {
												question.getReply().setReply_user_praise(1);
												dingIcon.setImageResource(R.drawable.icon_ding_on);
												int num = question.getReply().getReply_like_count() + 1;
												question.getReply().setReply_like_count(num);
												dingNumView.setText(String.valueOf(num));
											}
										}
									}
								} );
						} else {
							// Users who are not logged in are sent to the login screen with TYPE 2
							// and no request is made.
							Intent intent = new Intent(activity, LoginForTeacherActivity.class);
							intent.putExtra("TYPE", 2);
							activity.startActivity(intent);
						}
					}
				} );
				replyHolder.headerLayout . setUid( question . getReply() . getReply_uid() );
				replyHolder.headerLayout . setName( question . getReply() . getReply_username() );
				replyHolder.headerLayout . setHeaderUrl( question . getReply() . getReply_user_img_url() );
				replyHolder.replyLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Recorded before the callback so getClickPosition already holds this row
						// when the listener runs.
						clickPosition = p;
						if (listener != null) {
							listener.onQuestionClick(question);
						}
					}
				});
				// A nickname tap opens the user's own profile if they are the author; for another
				// author it opens their profile only for certified users and otherwise shows a
				// toast; without a login it opens the login screen.
				replyHolder.nickView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (UserSession.isLogin(activity)) {
							if ( UserSession.isSelf(activity, question.getReply().getReply_uid()) ) {
								Intent intent = new Intent(activity, PersonActivity.class);
								activity.startActivity(intent);
							} else {
								if (UserSession.isCertified()) {
									Intent intent = new Intent(activity, PersonOtherActivity.class);
									intent.putExtra("ID", question.getReply().getReply_uid());
									activity.startActivity(intent);
								} else {
									ToastUtil.show(activity, "该功能目前仅对校友邦合作院校的认证学生开放，您还未认证，请先进行学籍认证");
								}
							}
						} else {
							Intent intent = new Intent(activity, LoginForTeacherActivity.class);
							intent.putExtra("TYPE", 2);
							activity.startActivity(intent);
						}
					}
				});
				// The avatar follows the same navigation rules as the nickname.
				replyHolder.headerLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (UserSession.isLogin(activity)) {
							if ( UserSession.isSelf(activity, question.getReply().getReply_uid()) ) {
								Intent intent = new Intent(activity, PersonActivity.class);
								activity.startActivity(intent);
							} else {
								if (UserSession.isCertified()) {
									Intent intent = new Intent(activity, PersonOtherActivity.class);
									intent.putExtra("ID", question.getReply().getReply_uid());
									activity.startActivity(intent);
								} else {
									ToastUtil.show(activity, "该功能目前仅对校友邦合作院校的认证学生开放，您还未认证，请先进行学籍认证");
								}
							}
						} else {
							Intent intent = new Intent(activity, LoginForTeacherActivity.class);
							intent.putExtra("TYPE", 2);
							activity.startActivity(intent);
						}
					}
				});
			} else if (holder instanceof InfoHolder) {
				InfoHolder infoHolder = (InfoHolder) holder;
				infoHolder.titleView.setText(question.getQuestionInfo().getQuestion_title());
				infoHolder.timeView.setText(question.getQuestionInfo().getQuestion_time());
				infoHolder.webView.setVisibility(View.VISIBLE);
				// The HTML is handed to the JS bridge before the asset page loads, so the
				// onPageFinished hook in InfoHolder finds content and calls show() to render it.
				infoHolder.setContent(question.getQuestionInfo().getQuestion_content());
				infoHolder.webView.loadUrl( "file:///android_asset/info.html" );

				infoHolder.nickView.setText(question.getQuestionInfo().getQuestion_username());
				infoHolder.uniView.setText(question.getQuestionInfo().getQuestion_uni_name());
				// Shows the reply count inside a fixed sentence, e.g. 12 replies gives the text
				// with 12 in it.
				infoHolder.replyNumView.setText("共" + question.getQuestionInfo().getQuestion_reply_count() + "条观点");
				infoHolder.nickView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (UserSession.isLogin(activity)) {
							if (UserSession.isSelf(activity, question.getQuestionInfo().getQuestion_uid())) {
								Intent intent = new Intent(activity, PersonActivity.class);
								activity.startActivity(intent);
							} else {
								if (UserSession.isCertified()) {
									Intent intent = new Intent(activity, PersonOtherActivity.class);
									intent.putExtra("ID", question.getQuestionInfo().getQuestion_uid());
									activity.startActivity(intent);
								} else {
									ToastUtil.show(activity, "该功能目前仅对校友邦合作院校的认证学生开放，您还未认证，请先进行学籍认证");
								}
							}
						} else {
							Intent intent = new Intent(activity, LoginForTeacherActivity.class);
							intent.putExtra("TYPE", 2);
							activity.startActivity(intent);
						}
					}
				});
				// For the author, the report view becomes an edit menu; 86400000 ms is 24 × 60 ×
				// 60 × 1000. A question posted 25 hours ago hides it, and one posted 2 hours ago
				// shows it.
				if (question.getQuestionInfo().getQuestion_uid().equals(UserSession.getUid(activity))) {
					// the author may only edit the question within a day of posting
					if (System.currentTimeMillis() - question.getQuestionInfo().getQuestion_timestamp() > 86400000L) {
						infoHolder.reportView.setVisibility(View.GONE);
						// The click listener is cleared as well, so a recycled holder does not
						// keep a menu handler from an earlier row.
						infoHolder.reportView.setOnClickListener(null);
					} else {
						infoHolder.reportView.setVisibility(View.VISIBLE);
						infoHolder.reportView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								QuestionMenuDialog menuDialog = new QuestionMenuDialog(activity, v);
								menuDialog.show(question.getQuestionInfo());
							}
						});
					}
				} else {
					// Questions by other users always show the report entry; it opens the report
					// popup with the question id and author uid, and the login screen for users
					// who are not logged in.
					infoHolder.reportView.setVisibility(View.VISIBLE);
					infoHolder.reportView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (UserSession.isLogin(activity)) {
								BlogReportPopup reportPopup = new BlogReportPopup(activity, v);
								reportPopup.show(5,
										question.getQuestionInfo().getQuestion_id(),
										question.getQuestionInfo().getQuestion_uid());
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
	}

	@Override
	public int getItemCount() {
		// For example, 0 questions give 0 rows even with the footer on, and 4 questions with the
		// footer give 5 rows.
		return footerVisible && questions.size() > 0 ? questions.size()+1 : questions.size();
	}

	/**
	 * notifyDataSetChanged rebinds every row, because the footer changes both the count and the
	 * view type of the last position.
	 */
	public void showFooter() {
		footerVisible = true;
		notifyDataSetChanged();
	}

	public void hideFooter() {
		footerVisible = false;
		notifyDataSetChanged();
	}

	/**
	 * Holds the footer layout only; it has no views to bind.
	 */
	class FooterHolder extends RecyclerView.ViewHolder {
		public FooterHolder( View view ) {
			super(view);
			bindViews(view);
		}

		private void bindViews(View view) {
		}
	}

	class InfoHolder extends RecyclerView.ViewHolder {
		TextView titleView;
		WebView webView;
		TextView nickView;
		TextView uniView;
		TextView replyNumView;
		TextView timeView;
		TextView reportView;
		/**
		 * Each holder owns one bridge, created with the holder; it is exposed to page script as
		 * "android" and carries the HTML that the page shows.
		 */
		private WebJsBridge jsBridge = new WebJsBridge(activity);
		public InfoHolder( View view ) {
			super(view);
			bindViews(view);
		}

		private void bindViews(View view) {
			titleView = (TextView) view.findViewById(R.id.tv_title);
			nickView = (TextView) view.findViewById(R.id.tv_nick);
			uniView = (TextView) view.findViewById(R.id.tv_uni);
			replyNumView = (TextView) view.findViewById(R.id.tv_reply_num);
			timeView = (TextView) view.findViewById(R.id.tv_time);
			reportView = (TextView) view.findViewById(R.id.tv_report);
			webView = (WebView) view.findViewById(R.id.webview);
			//调用公共设置
			WebViewHelper.setUp(activity, webView, true);
			webView.addJavascriptInterface(jsBridge, "android");
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					// show() is called only when the bridge reports non-empty info, so a page
					// finishing without content is left as loaded.
					if (StringUtils.isNotEmpty(jsBridge.getWebInfo())) {
						view.loadUrl("javascript:show()");
					}
				}
			});
		}
		/**
		 * Stores the HTML in the bridge; it must be called before loadUrl so the content is
		 * present when the page finishes.
		 */
		public void setContent(String html) {
			jsBridge.setContent(html);
		}
	}

	/**
	 * Holds the views of a reply card; onBindViewHolder fills them and attaches their click
	 * handlers.
	 */
	class ReplyHolder extends RecyclerView.ViewHolder {
		LinearLayout replyLayout;
		HeaderLayout headerLayout;
		TextView nickView;
		TextView uniView;
		TextView replyView;
		TextView dingNumView;
		TextView commentNumView;
		TextView timeView;
		ImageView dingView;

		public ReplyHolder( View view ) {
			super(view);
			bindViews(view);
		}

		private void bindViews(View view) {
			replyLayout = (LinearLayout) view . findViewById( R.id.lly_reply );
			headerLayout = (HeaderLayout) view . findViewById( R.id.hl );
			nickView = (TextView) view . findViewById( R.id.tv_nick );
			uniView = (TextView) view . findViewById( R.id.tv_uni );
			replyView = (TextView) view . findViewById( R.id.tv_replay );
			dingNumView = (TextView) view . findViewById( R.id.tv_ding_num );
			commentNumView = (TextView) view.findViewById(R.id.tv_comment_num);
			timeView = (TextView) view.findViewById(R.id.tv_time);
			dingView = (ImageView) view . findViewById( R.id.iv_ding );
		}
	}

	/**
	 * Optional; while it is null, tapping a reply card only records clickPosition.
	 */
	private OnQuestionClickListener listener;

	public void setListener(OnQuestionClickListener listener) {
		this.listener = listener;
	}

	public interface OnQuestionClickListener {
		void onQuestionClick(Question question);
	}

	/**
	 * Returns 0 until a reply card has been tapped, since the field keeps Java's int default until
	 * then.
	 */
	public int getClickPosition () {
		return clickPosition;
	}
}
