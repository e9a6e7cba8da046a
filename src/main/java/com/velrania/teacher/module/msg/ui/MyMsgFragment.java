package com.velrania.teacher.module.msg.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvabex.adapter.recycleview.MultiItemTypeAdapter;
import com.dorvabex.base.listener.OnItemClickListener;
import com.dorvabex.executor.TaskExecutor;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.LogUtils;
import com.dorvabex.weight.CompatToolbar;
import com.dorvabex.manager.FoucsLinearLayoutManager;
import com.dorvabex.weight.flycotablayout.utils.UnreadMsgUtils;
import com.dorvabex.weight.flycotablayout.widget.MsgView;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybFragment;
import com.velrania.teacher.common.rx.RxMsg;
import com.velrania.teacher.common.utils.MessageHelper;
import com.velrania.teacher.message.view.LoadingStateView;
import com.velrania.teacher.message.view.ConversationView;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.msg.presenter.MsgHomePresenter;
import com.velrania.teacher.module.msg.adapter.MyMsgConversationAdapter;
import com.velrania.teacher.module.msg.adapter.MyMsgConversationAdapter2;
import com.velrania.teacher.module.msg.entity.AppConversationVO;
import com.velrania.teacher.module.msg.entity.ImConversationBean;
import com.velrania.teacher.module.msg.entity.MyMsgConversationVO;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;

/**
 * 消息
 */

public class MyMsgFragment extends XybFragment implements ConversationView {

    Unbinder    unbinder;
    @BindView( R.id.tv_title )
    TextView tvTitle;
    @BindView( R.id.toolbar )
    CompatToolbar toolbar;
    @BindView( R.id.iv_contacts )
    ImageView ivContacts;
    @BindView( R.id.tv_img_title )
    TextView tvImgTitle;
    @BindView( R.id.tv_img_des )
    TextView tvImgDes;
    @BindView( R.id.iv_add_person )
    ImageView ivAddPerson;
    @BindView( R.id.rly_banner )
    RelativeLayout rlyBanner;
    @BindView( R.id.iv_practice_msg )
    ImageView ivPracticeMsg;
    @BindView( R.id.rtv_practice_msg_tip )
    MsgView rtvPracticeMsgTip;

    @BindView( R.id.iv_announcement_msg )
    ImageView ivAnnouncementMsg;
    @BindView( R.id.rtv_announcement_msg_tip )
    MsgView rtvAnnouncementMsgTip;

    @BindView( R.id.iv_invite_question_msg )
    ImageView ivInviteQuestionMsg;
    @BindView( R.id.rtv_invite_question_msg_tip )
    MsgView rtvInviteQuestionMsgTip;

    @BindView( R.id.rv_hx_msg )
    RecyclerView rvHxMsg;
    private int bannerHeight;
    @BindView( R.id.nsv )
    NestedScrollView nsv;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate( R.layout.fragment_my_msg, null );
        unbinder = ButterKnife.bind( this, view );
        presenter = new MsgHomePresenter( getActivity(), this, uiHandler );
        initView();
        subscribeMsgEvents();
        // Initial state load; later reloads from onResume and MSG_EVENT pass false.
        presenter.setState( true, 0 );
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister( "MSG_EVENT", msgSubscription ); // 取消订阅
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Set in onStop so state is reloaded on the next onResume. It stays false on the first resume,
     * which onCreateView already covers with setState(true, 0).
     */
    private boolean needReload = false;

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onStop, so broadcasts are only handled between
        // onResume and onStop.
        registerMsgReceiver();
        if( needReload ) {
            presenter.setState( false, 2 );
            needReload = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        needReload = true;
        context.unregisterReceiver( msgReceiver );
    }


    private void initView() {
        updateUnreadTips();
        // The RecyclerView sits inside the NestedScrollView; turning off its own nested scrolling
        // lets the outer view scroll the whole page.
        rvHxMsg.setNestedScrollingEnabled( false );
        nsv.setOnScrollChangeListener( new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The banner has no height before layout, so it is read on a scroll event and
                // cached; while it reads 0 it is read again next time.
                if (bannerHeight == 0) {
                    bannerHeight = rlyBanner.getHeight();
                }
                // Past the banner the toolbar turns white with a title and dark icons; over the
                // banner it is transparent with white icons.
                if (scrollY > bannerHeight) {
                    toolbar.setBackgroundColor( Color.WHITE );
                    tvTitle.setText(R.string.my_msg);
                    ivContacts.setImageResource(R.drawable.ic_contacts_black);
                    ivAddPerson.setImageResource(R.drawable.icon_add_top_black);
                } else {
                    toolbar.setBackgroundColor( Color.TRANSPARENT );
                    tvTitle.setText("");
                    ivContacts.setImageResource(R.drawable.ic_contacts_white);
                    ivAddPerson.setImageResource(R.drawable.icon_add_top_white);
                }
            }
        } );
        FoucsLinearLayoutManager linearLayoutManager1 = new FoucsLinearLayoutManager( context );
        rvHxMsg.setLayoutManager( linearLayoutManager1 );
        // Both delegates share the conversations list with the outer adapter, so changing that
        // list and notifying adapter updates every row.
        adapter = new MultiItemTypeAdapter<>( getContext(), conversations );
        MyMsgConversationAdapter adapter1 = new MyMsgConversationAdapter( context, conversations );
        MyMsgConversationAdapter2 adapter2 = new MyMsgConversationAdapter2( context, conversations );
        adapter.addItemViewDelegate( adapter1 );
        adapter.addItemViewDelegate( adapter2 );
        rvHxMsg.setAdapter( adapter );
        adapter2.setOnItemActionListener( new MyMsgConversationAdapter2.OnItemActionListener() {
            @Override
            public void onItemClick(int position, MyMsgConversationVO conversationVO) {
                ImConversationBean emConversation = conversationVO.getEmConversation();
                // Conversation type 0 opens a single chat and 1 a group chat; any other type does
                // nothing.
                if (emConversation.getConversationType() == 0) {
                    ChatActivity.startSingleActivity( context, UserSession.getCurrentUser( context ),
                            emConversation.getFriendId(), emConversation.getConversationId(),
                            emConversation.getConversationName(), emConversation.getHeadUrl() );
                } else if ( 1 == emConversation.getConversationType()) {
                    ChatActivity.startGroupActivity(context, UserSession.getCurrentUser(context),
                            emConversation.getConversationId(), 0, emConversation.getConversationName() );
                }
            }
            @Override
            public void onItemLongClick(int position, MyMsgConversationVO entity) {

            }
            @Override
            public void onItemDelete(int position, MyMsgConversationVO conversationVO) {
            }
        });
        adapter1.setOnItemClickListener( new OnItemClickListener<MyMsgConversationVO>() {
            @Override
            public void onItemClick(int position, MyMsgConversationVO bean) {
                if (bean != null) {
                    AppConversationVO appConversation = bean.getAppConversation();
                    if (appConversation != null) {
                        // Remembered so that event 5 can zero this conversation's count later.
                        selectedConversation = bean;
                        int type = appConversation.getType();
                        // Only app conversation types 0 and 1 open SystemMsgListActivity, with the
                        // type passed as the "TYPE" extra.
                        if (type == 0 || type == 1) {
                            Intent intent = new Intent( context, SystemMsgListActivity.class );
                            intent.putExtra( "TYPE", type );
                            startActivity( intent );
                        }
                    }
                }
            }
        } );
    }

    @OnClick( {R.id.iv_contacts, R.id.iv_add_person, R.id.rly_practice_msg, R.id.rly_announcement_msg, R.id.rly_invite_question_msg} )
    public void onViewClicked(View view) {
        switch( view.getId() ) {
            case R.id.iv_contacts:
                presenter.showError();
                break;
            case R.id.iv_add_person:
                presenter.hideLoading();
                break;
            case R.id.rly_practice_msg:
                presenter.showEmpty();
                break;
            case R.id.rly_announcement_msg:
                presenter.showLoading();
                break;
            case R.id.rly_invite_question_msg:
                presenter.clearAll();
                break;
        }
    }


    // 接收消息广播
    private BroadcastReceiver msgReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // Parsing runs on TaskExecutor, off the main thread. The parsed list is handed to
            // uiHandler so conversations and the adapter are only changed on the handler's thread.
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A missing extra, malformed JSON or a Gson failure lands in the catch
                        // below: it is logged under "xyb_im" and the broadcast is dropped.
                        String message = intent.getStringExtra("message");
                        JSONObject jsonObject = new JSONObject(message);
                        if ("get-history".equals(jsonObject.optString("type"))) {// 记录
                            // Only history whose conversationId is "0", or absent, becomes the
                            // conversation list; history for any other id is ignored here.
                            if ("0".equals(jsonObject.optString("conversationId", "0"))) {
                                JSONArray messageListArray = jsonObject.optJSONArray("wsImMessageList");
                                // No wsImMessageList means nothing to apply; the current list is
                                // left untouched.
                                if (messageListArray == null) {
                                    return;
                                }
                                String stringArray = messageListArray.toString();
                                // Created on the first qualifying broadcast and reused afterwards.
                                if (gson == null) {
                                    gson = new Gson();
                                }
                                Type type = new TypeToken<List<ImConversationBean>>() {
                                }.getType();
                                List<ImConversationBean> data = gson.fromJson(stringArray, type);
                                Message msg = new Message();
                                msg.what = MSG_LOAD_CONVERSATIONS;
                                msg.obj = data;
                                uiHandler.sendMessage(msg);
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.log("xyb_im", e.toString());
                    }
                }
            });
        }
    };

    private Gson gson;

    private void registerMsgReceiver() {
        IntentFilter intentFilter = new IntentFilter("com.xch.servicecallback.content");
        ContextCompat.registerReceiver(context, msgReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    private LoadingStateView          presenter;
    private Observable<RxMsg>         msgSubscription;
    private MultiItemTypeAdapter<MyMsgConversationVO> adapter;
    private List<MyMsgConversationVO> conversations       = new ArrayList<>();
    private static final int MSG_LOAD_CONVERSATIONS = 881;
    private MyMsgConversationVO selectedConversation;
    /**
     * Bound to the Looper of the thread that constructs the fragment; results from msgReceiver's
     * background task are applied there.
     */
    private Handler uiHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_LOAD_CONVERSATIONS) {
                List<ImConversationBean> emConversationVOList = (List<ImConversationBean>) msg.obj;
                // Old type-2 entries are removed first and the new ones appended, so each history
                // broadcast replaces the IM conversations instead of adding duplicates. An empty
                // array therefore clears them; entries of other types stay.
                setUnreadCount( 2 );
                List<MyMsgConversationVO> eMConversationVOs = new ArrayList<>();
                for (ImConversationBean emConversationVO : emConversationVOList) {
                    MyMsgConversationVO conversationVO = new MyMsgConversationVO();
                    // Type 2 tags IM conversations; setUnreadCount(2) relies on this tag to find
                    // them on the next broadcast.
                    conversationVO.setType( 2 );
                    conversationVO.setEmConversation( emConversationVO );
                    eMConversationVOs.add( conversationVO );
                }
                setConversations( eMConversationVOs );
            }
        }
    };

    private void subscribeMsgEvents() {
        msgSubscription = RxBus.getInstance().toObservable( "MSG_EVENT" );
        msgSubscription.subscribe( new Action1<RxMsg>() {
            @Override
            public void call(RxMsg rxMsg) {
                switch( rxMsg.getEventType() ) {
                    // Events 2, 3 and 4 all reload through setState(false, 2), the same call
                    // onResume makes after a stop.
                    case 2:
                    case 3:
                        presenter.setState( false, 2 );
                        break;
                    case 4:
                        presenter.setState( false, 2 );
                        break;
                    // Event 5 refreshes the header tips and clears the count of the last app
                    // conversation opened from this list.
                    case 5:
                        updateUnreadTips();
                        if( selectedConversation != null ) {
                            AppConversationVO appConversationVO = selectedConversation.getAppConversation();
                            if( appConversationVO != null ) {
                                appConversationVO.setCount( 0 );
                            }
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        } );
    }

    private void updateUnreadTips() {
        if (MessageHelper.getUnreadMsgCount() != null) {
            // The header total adds the unread count to MessageHelper's default count, e.g. 3
            // unread plus a default of 2 shows 5.
            tvImgDes.setText( String.format( getString(R.string.you_have_d_unread_messages ), MessageHelper.getUnreadMsgCount().getUnreadCount()+MessageHelper.getDefaultCount() ) );
            int remindNewsCount = MessageHelper.getUnreadMsgCount().getRemindNewsCount();
            // A badge is shown only for a positive count; 0 or below hides it.
            if( remindNewsCount > 0 ) {
                UnreadMsgUtils.show( rtvPracticeMsgTip, remindNewsCount );
                rtvPracticeMsgTip.setVisibility( View.VISIBLE );
            } else {
                rtvPracticeMsgTip.setVisibility( View.GONE );
            }
            int studentNewsCount = MessageHelper.getUnreadMsgCount().getStudentNewsCount();
            if( studentNewsCount > 0 ) {
                UnreadMsgUtils.show( rtvAnnouncementMsgTip, studentNewsCount );
                rtvAnnouncementMsgTip.setVisibility( View.VISIBLE );
            } else {
                rtvAnnouncementMsgTip.setVisibility( View.GONE );
            }
        } else {
            // Without unread data the header shows 0 and both badges are hidden.
            tvImgDes.setText( String.format( getString(R.string.you_have_d_unread_messages ), 0 ) );
            rtvPracticeMsgTip.setVisibility( View.GONE );
            rtvAnnouncementMsgTip.setVisibility( View.GONE );
        }
    }

    /**
     * Removes every conversation whose type equals the argument. Nothing else is changed and no
     * count is computed.
     */
    @Override
    public void setUnreadCount(int type) {
        if (conversations != null) {
            List<MyMsgConversationVO> unreadConversations = new ArrayList<>();
            for (MyMsgConversationVO conversationVO : conversations) {
                if (conversationVO.getType() == type) {
                    unreadConversations.add( conversationVO );
                }
            }
            conversations.removeAll( unreadConversations );
        }
    }

    /**
     * Orders by lastTime, newest first. Ties return 0, and Collections.sort is stable, so equal
     * times keep their insertion order.
     */
    public class ConversationComparator implements Comparator<MyMsgConversationVO> {
        @Override
        public int compare(MyMsgConversationVO conversationVO, MyMsgConversationVO t1) {
            if (conversationVO.getLastTime() > t1.getLastTime()) {
                return -1;
            } else if (conversationVO.getLastTime() < t1.getLastTime()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    @Override
    public void setConversations(List<MyMsgConversationVO> newConversations) {
        // A null list is ignored. Otherwise the new entries are merged and the whole list
        // re-sorted, so app and IM conversations interleave by lastTime.
        if (newConversations != null) {
            conversations.addAll( newConversations );
            Collections.sort( conversations, new ConversationComparator() );
            adapter.notifyDataSetChanged();
        }
    }
}
