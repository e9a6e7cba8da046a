/*
 * Shows one blog entry followed by its comments in a single RecyclerView, and lets the user add
 * comments. onCreate reads the "ID" and "IS_MARKING" extras, builds the views and calls
 * loadBlogDetail. On success that method puts the blog at index 0 of the blogs list and then calls
 * loadComments, which appends comment pages as the list is pulled up. New comments, from either
 * the emoji input menu or the reply fragment, are inserted at index 1, and the new count is posted
 * on the "BLOG_EVENT" bus. The activity also listens on that bus: event type 3 clears everything
 * and reloads from page 1.
 */
package com.velrania.teacher.module.blog.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.model.EaseDefaultEmojiconDatas;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.LocationUtils;
import com.dorvabex.utils.ToastUtil;
import com.dorvabex.manager.FoucsLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaListBean;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.blog.api.BlogDetailApi;
import com.velrania.teacher.blog.api.CommentAddApi;
import com.velrania.teacher.blog.api.CommentListApi;
import com.velrania.teacher.common.rx.RxBlog;
import com.velrania.teacher.db.cache.BlogMapper;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.db.bean.DbBlog;
import com.velrania.teacher.module.blog.adapter.BlogAdapter;
import com.velrania.teacher.module.blog.entity.BlogDetailVO;
import com.velrania.teacher.module.blog.entity.BlogVO;
import com.velrania.teacher.module.blog.entity.CommentDetailVO;
import com.velrania.teacher.module.blog_marking.ui.BlogMarkingActivity;
import com.velrania.teacher.module.common.ui.BlogCommentFragment;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;
import com.velrania.teacher.module.msg.ui.ChatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import rx.Observable;
import rx.functions.Action1;

/**
 * Passed as the click listener to the adapter and as the request tag to every API call.
 */
public class BlogActivity extends XybActivity implements View.OnClickListener, RequestTag {

  /**
   * Reads straight from blogs, so every change to that list needs a matching notify call.
   */
  private BlogAdapter adapter;

  private static final String TAG_INTRO1 = "INTRO1";
  private static final String TAG_INTRO2 = "INTRO2";

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.input_menu)
  EaseChatInputMenu inputMenu;
  @BindView(R.id.lly_bottom_bar)
  LinearLayout llyBottomBar;
  @BindView(R.id.fly_comment_input)
  FrameLayout flyCommentInput;
  @BindView(R.id.lly_chat)
  LinearLayout llyChat;
  @BindView(R.id.lly_marking)
  LinearLayout llyMarking;
  @BindView(R.id.tv_marking)
  TextView tvMarking;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.iv_go_top)
  ImageView ivGoTop;

  /**
   * Used to fetch the detail and comments and to tag outgoing bus events.
   */
  private String blogId;
  /**
   * Comes from the "IS_MARKING" extra, default false. When true the bottom bar is shown. When
   * false the comment input menu is shown.
   */
  private boolean isMarking;
  /**
   * Stays null until the detail loads; sendComment returns early and openChat dereferences it
   * while it is null.
   */
  private DbBlog dbBlog;
  /**
   * Sent as the "DATA" extra to the marking screen. It is null if the detail has not loaded yet.
   */
  private BlogDetailVO blogDetail;
  /**
   * One-based number of the next comment page to request. It rises only after a non-empty page
   * arrives.
   */
  private int pageIndex = 1;
  private BlogCommentFragment commentFragment;
  private Observable<RxBlog> blogEvent;

  /**
   * Index 0 holds the blog item (type 1) once the detail loads, and later indices hold comments
   * (type 2).
   */
  private ArrayList<BlogVO> blogs = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_blog);
    ButterKnife.bind(this);
    blogId = getIntent().getStringExtra("ID");
    isMarking = getIntent().getBooleanExtra("IS_MARKING", false);
    initView();
    loadBlogDetail();
    blogEvent = RxBus.getInstance().register("BLOG_EVENT");
    // Event type 3 resets the page, empties the list and re-enables load-more before refetching.
    // The refetch puts the blog back at index 0 and then reloads comments from page 1.
    blogEvent.subscribe(new Action1<RxBlog>() {
      @Override
      public void call(RxBlog rxBlog) {
        if (rxBlog.getEventType() == 3) {
          pageIndex = 1;
          blogs.clear();
          adapter.notifyDataSetChanged();
          // Required because an earlier last page switched load-more off.
          refreshLayout.setNoMoreData(false);
          loadBlogDetail();
        }
      }
    });
    MobclickAgent.onEvent(context, "Tea_Daily_TimeBrowse");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregisters with the same key and observable, so events stop reaching this destroyed
    // activity.
    RxBus.getInstance().unregister("BLOG_EVENT", blogEvent);
  }

  private void initView() {
    FoucsLinearLayoutManager manager = new FoucsLinearLayoutManager(context);
    recyclerView.setLayoutManager(manager);
    adapter = new BlogAdapter(this, blogs, isMarking, this);
    recyclerView.setAdapter(adapter);
    adapter.setOnBlogClickListener(new BlogAdapter.OnBlogClickListener() {
      // Logged-in users get the reply panel targeting this item's comment. Others go to the login
      // screen with TYPE 2.
      @Override
      public void onBlogClick(BlogVO blogVO) {//点击去点评
        if (UserSession.isLoggedIn(BlogActivity.this)) {
          flyCommentInput.setVisibility(View.VISIBLE);
          commentFragment.setReplyComment(blogVO.getComment());
          // Hides the input menu's keyboard while the reply panel is open.
          inputMenu.getPrimaryMenu().hideKeyboard();
        } else {
          Intent intent = new Intent(BlogActivity.this, LoginForTeacherActivity.class);
          intent.putExtra("TYPE", 2);
          startActivity(intent);
        }
      }
    });
    LocationUtils.bindGoTopView(recyclerView, ivGoTop);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Scrolling down always shows the go-top button.
        if (dy > 0) {
          ivGoTop.setVisibility(View.VISIBLE);
        } else {
          // When scrolling up, the button hides once the first attached child's top is at or below
          // the top padding. An empty list leaves the button as it is.
          View firstVisibleItem = recyclerView.getChildAt(0);
          if (firstVisibleItem != null) {
            if (firstVisibleItem.getTop() >= recyclerView.getPaddingTop()) {
              ivGoTop.setVisibility(View.GONE);
            } else {
              ivGoTop.setVisibility(View.VISIBLE);
            }
          }
        }
      }
    });
    refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {

      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        // Requests page pageIndex. loadComments ends the load-more state on every outcome.
        loadComments();
      }

    });
    inputMenu = (EaseChatInputMenu) findViewById(R.id.input_menu);
    ArrayList<EaseEmojiconGroupEntity> items = new ArrayList<>();
    // A single emoji group built from the library's default emoji data.
    items.add(new EaseEmojiconGroupEntity(R.drawable.myee_1, Arrays.asList(EaseDefaultEmojiconDatas.getData())));
    inputMenu.init(items);
    inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
      @Override
      public void onSendMessage(String content) {
        // Collapses the extended panel before sending; sendComment checks login, a loaded blog and
        // empty text.
        inputMenu.hideExtendMenuContainer();
        sendComment(content);
      }

      @Override
      public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed; voice input is turned off just below.
        return false;
      }

      @Override
      public void onBigExpressionClicked(EaseEmojicon easeEmojicon) {

      }
    });
    inputMenu.setHasVoice(false);
    inputMenu.setHasMoreBtn(false);
    commentFragment = new BlogCommentFragment();
    Bundle args = new Bundle();
    // The fragment gets type 1 and lives inside fly_comment_input, which stays hidden until a
    // comment is tapped.
    args.putInt("type", 1);
    commentFragment.setArguments(args);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.add(R.id.fly_comment_input, commentFragment, "comment");
    transaction.commit();
    commentFragment.setListener(new BlogCommentFragment.CommentListener() {
      @Override
      public void onCommentAdded(CommentDetailVO commentDetail) {
        flyCommentInput.setVisibility(View.GONE);
        blogs.get(0).getBlog().setBlog_comment_count(blogs.get(0).getBlog().getBlog_comment_count() + 1);
        RxBlog rxBlog = new RxBlog(2, blogId, blogs.get(0).getBlog().getBlog_comment_count());
        RxBus.getInstance().post("BLOG_EVENT", rxBlog);
        BlogVO blogVO = new BlogVO();
        blogVO.setType(2);
        blogVO.setComment(commentDetail);
        blogs.add(1, blogVO);
        adapter.notifyDataSetChanged();
        MobclickAgent.onEvent(context, "Tea_Daily_NumberDiscuss");
      }

      @Override
      public void dismiss() {
        flyCommentInput.setVisibility(View.GONE);
      }

    });
    // Outside marking mode, comments are typed in the bottom input menu.
    if (!isMarking) {
      inputMenu.setVisibility(View.VISIBLE);
      showIntro(inputMenu, TAG_INTRO2, "有什么想对学生说的，在这里输入就对啦~", FocusGravity.CENTER, ShapeType.RECTANGLE, false);
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      if (isShouldHideInput(inputMenu, ev)) {
        inputMenu.getPrimaryMenu().hideKeyboard();
        inputMenu.onBackPressed();
      }
      return super.dispatchTouchEvent(ev);
    }
    if (getWindow().superDispatchTouchEvent(ev)) {
      return true;
    }
    return onTouchEvent(ev);
  }

  /**
   * Returns true only when v is an EaseChatInputMenu and the touch lies outside its window bounds;
   * null or other views give false. Example: a menu at (0, 1500) sized 1080x200 gives false for y
   * 1600 and true for y 1400. Edges count as outside because the checks are strict.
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
      if (event.getX() > left && event.getX() < right
          && event.getY() > top && event.getY() < bottom) {
        // 点击的是输入框区域，保留点击EditText的事件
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
      case R.id.iv_go_top:
        recyclerView.smoothScrollToPosition(0);
        break;
      case R.id.lly_back:
        handleBack();
        break;
    }
  }

  private void handleBack() {
    // Finishes only when the input menu's onBackPressed() returns true.
    if (inputMenu.onBackPressed()) {
      finish();
    }
  }

  private void showIntro(View view, String key, String msg, FocusGravity focusGravity, ShapeType shapeType, boolean dismissOnTouch) {
  }

  /**
   * Opens a one-to-one chat with the blog's Hx id; dbBlog must already be loaded.
   */
  private void openChat() {
    Context context = this.context;
    ChatActivity.startSingleActivity(context, UserSession.getCurrentUser(context), dbBlog.getHxId());
  }

  private void loadBlogDetail() {
    // Only code 200 does anything; other codes leave the screen unchanged.
    BlogDetailApi.fetchBlogDetail(this, UserSession.getUid(this), blogId, UserSession.getAdviserId(context), this, true, new ResultCallback<XybJavaResponseBean<BlogDetailVO>>() {
      @Override
      public void onSuccess(XybJavaResponseBean<BlogDetailVO> result) {
        if (result.getCode() == 200) {
          blogDetail = result.getData();
          // Only blog_type 0, 1 or 2 sets a title; any other value keeps the layout's title.
          dbBlog = BlogMapper.toBlog(result.getData(), 2);
          switch (dbBlog.getBlog_type()) {
            case 0:
              tvTitle.setText("日志详情");
              break;
            case 1:
              tvTitle.setText("周志详情");
              break;
            case 2:
              tvTitle.setText("月志详情");
              break;
          }
          BlogVO blogVO = new BlogVO();
          blogVO.setType(1);
          blogVO.setBlog(dbBlog);
          // Appends rather than inserting, so the list must be empty for the blog to land at index
          // 0, as the reset handler ensures.
          blogs.add(blogVO);
          adapter.notifyDataSetChanged();
          if (isMarking) {
            llyBottomBar.setVisibility(View.VISIBLE);
            // The marking button needs the user to be a reviewer and the entry to need a mark or
            // written content. Status 0 labels it for a first review, and 1 or 3 for a re-review.
            // Status 2 hides it, and any other status leaves it visible with the layout's label.
            if (result.getData().getReviewedInfo().getIsReviewers() == 1 && (result.getData().getReviewedInfo().getNeedMark() == 1 || result.getData().getReviewedInfo().getNeedContent() == 1)) {
              llyMarking.setVisibility(View.VISIBLE);
              switch (result.getData().getReviewedInfo().getReviewedStatus()) {
                case 0:
                  tvMarking.setText("老师批阅");
                  break;
                case 1:
                  tvMarking.setText("重新批阅");
                  break;
                case 2:
                  llyMarking.setVisibility(View.GONE);
                  break;
                case 3:
                  tvMarking.setText("重新批阅");
                  break;
              }
            } else {
              llyMarking.setVisibility(View.GONE);
            }
          } else {
            llyBottomBar.setVisibility(View.GONE);
          }
          // Comments start loading only after the detail succeeds, so the blog item always comes
          // first.
          loadComments();
        }
      }
    });
  }

  private void loadComments() {
    CommentListApi.fetchCommentList(this, UserSession.getUid(this), blogId, pageIndex, this, false, new ResultCallback<XybJavaResponseBean<XybJavaListBean<CommentDetailVO>>>() {
      @Override
      public void onSuccess(XybJavaResponseBean<XybJavaListBean<CommentDetailVO>> result) {
        if (result != null) {
          if (result.getCode() == 200) {
            XybJavaListBean<CommentDetailVO> data = result.getData();
            if (data != null) {
              List<CommentDetailVO> list = data.getList();
              // An empty or missing page ends paging without changing pageIndex.
              if (list != null && list.size() > 0) {
                for (CommentDetailVO comment : list) {
                  BlogVO blogVO = new BlogVO();
                  blogVO.setType(2);
                  blogVO.setComment(comment);
                  blogs.add(blogVO);
                }
                // Starts after the items that were already in the list.
                adapter.notifyItemRangeInserted(blogs.size() - list.size(), list.size());
                pageIndex++;
                int maxPage = data.getMaxPage();
                // The last page takes the finishLoadMoreWithNoMoreData() branch. Example: with maxPage 3,
                // loading page 3 makes pageIndex 4, and 4 > 3.
                if (pageIndex > maxPage) {
                  refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                  refreshLayout.finishLoadMore();
                }
              } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
              }
            } else {
              refreshLayout.finishLoadMoreWithNoMoreData();
            }
          } else {
            // A non-200 code also ends paging.
            refreshLayout.finishLoadMoreWithNoMoreData();
          }
        } else {
          refreshLayout.finishLoadMoreWithNoMoreData();
        }
      }

      @Override
      public void onFailure(Call call, Exception e) {
        super.onFailure(call, e);
        refreshLayout.finishLoadMore();
      }
    });
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Back first closes the comment panel. Otherwise the key is consumed while the menu's onBackPressed()
      // returns false.
      if (flyCommentInput.getVisibility() == View.VISIBLE) {
        flyCommentInput.setVisibility(View.GONE);
        return true;
      } else {
        if (!inputMenu.onBackPressed()) {
          return true;
        }
      }
    }
    // Reached for other keys, and for back when the menu's onBackPressed() returns true, so the
    // default handling runs.
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Wired through ButterKnife's view binding. The marking case forwards blogDetail, which is null
   * before the detail loads.
   */
  @OnClick({R.id.lly_back, R.id.lly_chat, R.id.lly_marking, R.id.iv_go_top})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.lly_back:
        handleBack();
        break;
      case R.id.lly_chat:
        openChat();
        break;
      case R.id.lly_marking:
        Intent intent = new Intent(context, BlogMarkingActivity.class);
        intent.putExtra("DATA", blogDetail);
        startActivity(intent);
        break;
      case R.id.iv_go_top:
        recyclerView.smoothScrollToPosition(0);
        break;
    }
  }

  private void sendComment(String s) {
    // Logged-out users are sent to login with TYPE 2; with no loaded blog, the text is dropped.
    if (UserSession.isLoggedIn(this)) {
      if (dbBlog == null) {
        return;
      }
      // This local id shadows the field. The request uses the loaded blog's id, and the bus event
      // below uses the field.
      String blogId = dbBlog.getBlog_id();
      if (StringUtils.isEmpty(s)) {
        ToastUtil.showToast(context, "说点什么吧。");
      } else {
        CommentAddApi.addComment(this, UserSession.getUid(this), UserSession.getAdviserId(this), blogId, s, this, true, new ResultCallback<XybJavaResponseBean<CommentDetailVO>>() {
          @Override
          public void onSuccess(XybJavaResponseBean<CommentDetailVO> result) {
            switch (result.getCode()) {
              // Code 1 shows an error toast. Codes other than 1 and 200 are ignored.
              case 1:
                ToastUtil.showErrorToast(context, "评论发送失败");
                break;
              case 200:
                // Same steps as the reply fragment's handler. Before inserting at index 1, it
                // fills the author's uid, nickname and avatar from the current session.
                blogs.get(0).getBlog().setBlog_comment_count(blogs.get(0).getBlog().getBlog_comment_count() + 1);
                RxBlog rxBlog = new RxBlog(2, BlogActivity.this.blogId, blogs.get(0).getBlog().getBlog_comment_count());
                RxBus.getInstance().post("BLOG_EVENT", rxBlog);
                BlogVO blogVO = new BlogVO();
                blogVO.setType(2);
                CommentDetailVO commentDetailVO = result.getData();
                commentDetailVO.setCommentUid(UserSession.getUid(BlogActivity.this));
                commentDetailVO.setCommentUsername(UserSession.getCurrentUser(BlogActivity.this).getNickname());
                commentDetailVO.setCommentUserImgUrl(UserSession.getCurrentUser(BlogActivity.this).getUserImgUrl());
                blogVO.setComment(commentDetailVO);
                blogs.add(1, blogVO);
                adapter.notifyDataSetChanged();
                break;
            }
          }
        });
      }
    } else {
      Intent intent = new Intent(this, LoginForTeacherActivity.class);
      intent.putExtra("TYPE", 2);
      startActivity(intent);
    }
  }
}
