/*
 * Acts as one item-view delegate in a multi-type recycler adapter. It claims items whose type is 1
 * and draws each one as an app-notice conversation row with an icon, title, latest notice title,
 * time and unread badge. The conversations list passed in is used only to find the last row and
 * hide its divider. Row taps go to the listener set by setOnItemClickListener, if one is set.
 */
package com.velrania.teacher.module.msg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvabex.adapter.recycleview.ItemViewDelegate;
import com.dorvabex.adapter.recycleview.ViewHolder;
import com.dorvabex.base.listener.OnItemClickListener;
import com.dorvabex.utils.DateUtils;
import com.dorvabex.weight.flycotablayout.utils.UnreadMsgUtils;
import com.dorvabex.weight.flycotablayout.widget.MsgView;
import com.velrania.teacher.R;
import com.velrania.teacher.module.msg.entity.AppConversationVO;
import com.velrania.teacher.module.msg.entity.MyMsgConversationVO;

import java.util.Date;
import java.util.List;

public class MyMsgConversationAdapter implements ItemViewDelegate<MyMsgConversationVO> {

    private Context context;
    private List<MyMsgConversationVO> conversations;
    private OnItemClickListener<MyMsgConversationVO> itemClickListener;

    public MyMsgConversationAdapter(Context context, List<MyMsgConversationVO> conversations) {
        this.context = context;
        this.conversations = conversations;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_my_msg_app_conversation;
    }

    @Override
    public boolean isForViewType(MyMsgConversationVO item, int position) {
        // The adapter asks each delegate which one handles an item; this one answers yes only for
        // items of type 1.
        return item.getType() == 1;
    }

    @Override
    public void convert(ViewHolder holder, final MyMsgConversationVO item, final int position) {
        // For every item this delegate accepts, getAppConversation is read and its type picks the
        // row's look.
        AppConversationVO conversation = item.getAppConversation();
        ImageView ivIcon = holder.getView(R.id.iv_head);
        TextView tvTitle = holder.getView(R.id.tv_title);
        // Conversation type 0 is a system message and type 1 an activity message. Any other value
        // gets the unknown-message title and the default head image.
        switch (conversation.getType()) {
            case 0:
                tvTitle.setText(R.string.system_msg);
                ivIcon.setImageResource(R.drawable.ic_system_msg);
                break;
            case 1:
                tvTitle.setText(R.string.activity_msg);
                ivIcon.setImageResource(R.drawable.ic_activity_msg);
                break;
            default:
                tvTitle.setText(R.string.unknown_msg);
                ivIcon.setImageResource(R.drawable.icon_head_img);
        }
        holder.setText(R.id.tv_content, conversation.getNoticeTitle());
        // getNoticeTime is used as epoch milliseconds to build the Date that DateUtils.formatTime
        // turns into the displayed text.
        holder.setText(R.id.tv_time, DateUtils.formatTime(new Date(conversation.getNoticeTime())));
        MsgView mvCount = holder.getView(R.id.rtv_msg_tip);
        int count = conversation.getCount();
        // A positive count goes to UnreadMsgUtils.show to draw the badge. Zero or less hides the
        // badge with INVISIBLE, so it keeps its space.
        if (count > 0) {
            UnreadMsgUtils.show(mvCount, count);
        } else {
            mvCount.setVisibility(View.INVISIBLE);
        }
        View lineView = holder.getView(R.id.v_line);
        // The divider is hidden only on the last row of the conversations list. For example, with
        // 3 conversations the row at position 2 has no line and positions 0 and 1 show one.
        if (position == conversations.size() - 1) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
        holder.setOnClickListener(R.id.rly_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, item);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener<MyMsgConversationVO> listener) {
        this.itemClickListener = listener;
    }
}
