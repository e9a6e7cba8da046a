package com.velrania.teacher.module.msg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.dorvabex.adapter.recycleview.ItemViewDelegate;
import com.dorvabex.adapter.recycleview.ViewHolder;
import com.dorvabex.weight.HeaderLayout;
import com.dorvabex.weight.flycotablayout.utils.UnreadMsgUtils;
import com.dorvabex.weight.flycotablayout.widget.MsgView;
import com.velrania.teacher.R;
import com.velrania.teacher.module.msg.entity.ImConversationBean;
import com.velrania.teacher.module.msg.entity.MyMsgConversationVO;

import java.util.List;

public class MyMsgConversationAdapter2 implements ItemViewDelegate<MyMsgConversationVO> {

    private Context context;
    private List<MyMsgConversationVO> conversations;
    private OnItemActionListener listener;

    public MyMsgConversationAdapter2(Context context, List<MyMsgConversationVO> conversations) {
        this.context = context;
        this.conversations = conversations;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_my_msg_em_conversation;
    }

    @Override
    public boolean isForViewType(MyMsgConversationVO item, int position) {
        return item.getType() == 2;
    }

    @Override
    public void convert(ViewHolder holder, final MyMsgConversationVO myMsgConversationVO, final int position) {
        ImConversationBean conversation = myMsgConversationVO.getEmConversation();
        conversation.getConversationType();
        HeaderLayout hlHear = holder.getView(R.id.hl);
        TextView tvName = holder.getView(R.id.tv_title);
        TextView tv_follow = holder.getView(R.id.tv_follow);
        String conversationName = conversation.getConversationName();
        tvName.setText(conversationName);
        hlHear.setHeaderUrl(conversation.getHeadUrl());
        hlHear.setName(conversationName);
        MsgView rtv_msg_tip = holder.getView(R.id.rtv_msg_tip);
        if (conversation.getUnReadFlag()) {
            UnreadMsgUtils.show(rtv_msg_tip, 0);
        } else {
            rtv_msg_tip.setVisibility(View.INVISIBLE);
        }
        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tv_online_time = holder.getView(R.id.tv_time);
        tvContent.setText(EaseSmileUtils.getSmiledText(context, conversation.getFromName() + "" + conversation.getContent()), TextView.BufferType.SPANNABLE);
        String sendTime = conversation.getDateStr();
        tv_online_time.setText(sendTime);
        View line = holder.getView(R.id.v_line);
        if (position == this.conversations.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        holder.setOnClickListener(R.id.rly_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position, myMsgConversationVO);
                }
            }
        });
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public interface OnItemActionListener {
        void onItemClick(int position, MyMsgConversationVO myMsgConversationVO);

        void onItemDelete(int position, MyMsgConversationVO myMsgConversationVO);

        void onItemLongClick(int position, MyMsgConversationVO myMsgConversationVO);// 长按
    }

}
