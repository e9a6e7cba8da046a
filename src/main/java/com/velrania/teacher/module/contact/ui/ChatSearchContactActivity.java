/*
 * Search screen that looks up a contact by the typed key, appends the result to a one-column list,
 * and keeps the follow state of the last tapped contact in step with follow events. Typing or
 * clearing the key empties earlier results and resets the paging flags. Tapping the search row
 * runs a request, and scrolling to the end runs another only while no result has arrived yet. A
 * successful response adds its single contact to contactList, which the adapter shares, and sets
 * hasResult. A failed response shows the empty view instead. The RxBus subscription made in
 * onCreate is released in onDestroy.
 */
package com.velrania.teacher.module.contact.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.velrania.teacher.R;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybActivity;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.common.interfaces.OnRcvScrollListener;
import com.velrania.teacher.common.rx.RxUser;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.contact.adapter.ChatSearchFriendAdapter;
import com.velrania.teacher.module.contact.entity.ContactInfo;
import com.velrania.teacher.net.contact.ContactMessageApi;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Action1;

/**
 * Search screen that looks up one contact by the typed key and shows its follow state. It also
 * serves as the RequestTag handed to the request.
 */
public class ChatSearchContactActivity extends XybActivity implements View.OnClickListener, RequestTag {

    EditText etContent;
    ImageView ivClear;
    RelativeLayout rlySearch;
    TextView tvSearch;
    RecyclerView recyclerView;
    int page = 1;
    /**
     * Set to true after the first successful response. While true, the load-more scroll callback
     * sends no further requests. It is reset to false whenever the list is cleared.
     */
    boolean hasResult = false;
    ChatSearchFriendAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is only ever changed in place and
     * followed by notifyDataSetChanged.
     */
    ArrayList<ContactInfo> contactList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_search_contact);
        initView();
        // The returned observable is stored so that onDestroy can unregister this exact subscriber
        // under the same "USER_EVENT" tag.
        userObservable = RxBus.getInstance().register("USER_EVENT");
        userObservable.subscribe(new Action1<RxUser>() {
            @Override
            public void call(RxUser user) {
                // Only event types 1 and 2 are handled. Each one rewrites the follow state on the
                // contact that was tapped last, and nothing happens when no contact has been
                // tapped yet.
                int status = user.getEventType();
                switch (status) {
                    //关注了某人
                    case 1:
                        if (selectedContact != null) {
                            selectedContact.setFollowState(1);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    //取消关注了某人
                    case 2:
                        if (selectedContact != null) {
                            selectedContact.setFollowState(0);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister("USER_EVENT", userObservable);
    }

    private void initView() {
        initToolbar();
        initContent();
    }

    private void back() {
        finish();
    }

    /**
     * Setting empty text fires onTextChanged with length 0, which hides the clear icon and the
     * search row. Results and paging state are reset only when the list holds something.
     */
    private void clearContent() {
        etContent.setText("");
        if (contactList.size() > 0) {
            contactList.clear();
            page = 1;
            hasResult = false;
            adapter.notifyDataSetChanged();
        }
    }

    private void initContent() {
        etContent = (EditText) findViewById(R.id.et_content);
        ivClear = (ImageView) findViewById(R.id.iv_clear);
        rlySearch = (RelativeLayout) findViewById(R.id.rly_search);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        ivClear.setOnClickListener(this);
        rlySearch.setOnClickListener(this);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty edit throws away the previous result and sets hasResult back to
                // false, so the shown contact always belongs to a key that was actually searched.
                if (charSequence.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    rlySearch.setVisibility(View.VISIBLE);
                    if (contactList.size() > 0) {
                        contactList.clear();
                        page = 1;
                        hasResult = false;
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ivClear.setVisibility(View.INVISIBLE);
                    rlySearch.setVisibility(View.GONE);
                }
                // Mirrors the current text into the search row, which is shown only while the text
                // is non-empty.
                tvSearch.setText(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // A staggered grid with a span count of 1 lays items out as a single vertical column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)); // 设置RecyclerView 布局显示样式
        adapter = new ChatSearchFriendAdapter(
                this,
                contactList, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new OnRcvScrollListener(context) {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // Once a search has succeeded, reaching the end of the list sends no new request.
                // A load-more search passes false as the indicator flag, while an explicit search
                // passes true.
                if (!hasResult) {
                    search(false);
                }
            }
        });

        adapter.setItemClickListener(new OnItemResultListener<ContactInfo>() {
            @Override
            public void onItemResult(int position, ContactInfo contact) {
                // Remembered so that later follow and unfollow events on the bus can update this
                // entry's state.
                selectedContact = contact;
                UiHelper.openPersonPage(context, contact.getUid());
            }
        });

        // The empty view is shown only when a response comes back with a code other than 200.
        llyEmpty = (LinearLayout) findViewById(R.id.lly_empty);
        ImageView iv_empty = (ImageView) findViewById(R.id.iv_empty);
        TextView tv_empty = (TextView) findViewById(R.id.tv_empty);
        iv_empty.setImageResource(R.drawable.chat_search_null);
        tv_empty.setText("没有找到你搜索的小伙伴");
    }

    ContactInfo selectedContact;

    LinearLayout llyEmpty;
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        //初始化标题栏
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("添加好友");
        LinearLayout lly_back = (LinearLayout) findViewById(R.id.lly_back);
        lly_back.setOnClickListener(this);
    }

    //搜索
    private void startSearch() {
        hideKeyboard();
        // The search row is hidden before the request is sent and appears again on the next
        // non-empty edit.
        rlySearch.setVisibility(View.GONE);
        search(true);
    }

    Observable<RxUser> userObservable;//用户事件

    /**
     * The key is trimmed, so input made only of spaces produces a toast and no request. The
     * activity itself is passed as the request tag. On code 200 the single returned contact is
     * appended, the footer is hidden and hasResult becomes true. For example, typing "ab" and
     * tapping search shows one entry, and scrolling afterwards does nothing. On any other code the
     * list is left as it was.
     */
    private void search(final boolean indicator) {
        String key = etContent.getText().toString().trim();

        if (StringUtils.isEmpty(key)) {
            ToastUtil.show(context, "请输入搜索内容");
            return;
        }
        ContactMessageApi.sendContactMessage(context, UserSession.getUid(context), key, this, indicator, new ResultCallback<XybJavaResponseBean<ContactInfo>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<ContactInfo> javaResponseBean) {
                if (javaResponseBean.getCode() != 200) {
                    llyEmpty.setVisibility(View.VISIBLE);
                } else {
                    llyEmpty.setVisibility(View.GONE);
                    contactList.add(javaResponseBean.getData());
                    adapter.notifyDataSetChanged();
                    adapter.hideFooter();
                    hasResult = true;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to back, clear or search. Clicks from other ids fall through and
        // are ignored.
        switch (v.getId()) {
            case R.id.lly_back:
                back();
                break;
            case R.id.iv_clear:
                clearContent();
                break;
            case R.id.rly_search:
                startSearch();
                break;
        }
    }
}
