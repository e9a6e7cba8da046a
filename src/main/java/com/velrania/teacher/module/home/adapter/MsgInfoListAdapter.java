/*
 * Drives a RecyclerView of message entries with an optional trailing footer row, switched on and
 * off by showFooter and hideFooter. The footer exists only while the flag is set and the list is
 * non-empty. getItemCount, getItemViewType and onBindViewHolder each test that same condition, so
 * they must stay in step. Message rows bind the sender header, name, title, time and either the
 * content or an icon, and pass clicks to a listener registered through setOnItemClickListener.
 */
package com.velrania.teacher.module.home.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.utils.BitmapUtils;
import com.dorvabex.weight.HeaderLayout;
import com.velrania.teacher.R;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.module.home.entity.MsgInfo;

import java.util.ArrayList;

public class MsgInfoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int TYPE_ITEM = 1;
    static final int TYPE_FOOTER = 2;
    /**
     * Changed only by showFooter and hideFooter, and each change triggers a full refresh.
     */
    boolean mHasFooter = false;
    Activity mActivity;
    LayoutInflater mInflater;
    OnItemResultListener<MsgInfo> mOnItemClickListener;
    ArrayList<MsgInfo> mMsgList;
    int mPosition;

    public MsgInfoListAdapter(Activity activity, ArrayList<MsgInfo> msgs) {
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        mMsgList = msgs;
    }

    public void hideFooter() {
        mHasFooter = false;
        notifyDataSetChanged();
    }

    public void showFooter() {
        mHasFooter = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: five messages with the footer on gives six items, and position 5 is the footer;
        // with no messages the count is zero even when the flag is set.
        return mHasFooter && mMsgList.size() > 0 ? mMsgList.size() + 1 : mMsgList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position becomes the footer, matching the extra slot added in
        // getItemCount.
        if (mHasFooter && mMsgList.size() > 0 && getItemCount() - 1 == position) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer holder has no views to bind and is not a MsgViewHolder, so binding stops here
        // before the cast below.
        if (mHasFooter && mMsgList.size() > 0 && position == getItemCount() - 1) {
            return;
        }
        final MsgInfo msgInfo = mMsgList.get(position);
        MsgViewHolder msgViewHolder = (MsgViewHolder) holder;
        msgViewHolder.mHeader.setUid(msgInfo.getSendMsgUid());
        msgViewHolder.mHeader.setName(msgInfo.getUsername());
        msgViewHolder.mHeader.setHeaderUrl(msgInfo.getUserImgUrl());
        // Tapping the header opens the person page for the message's creator, while the header
        // itself is filled from the sender uid, name and image URL.
        msgViewHolder.mHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiHelper.openPersonPage(mActivity, msgInfo.getCreator());
            }
        });
        msgViewHolder.mNickText.setText(msgInfo.getUsername());
        msgViewHolder.mContentText.setText(msgInfo.getMsgTitle());
        msgViewHolder.mTimeText.setText(msgInfo.getCreateTime());
        int reminderType = msgInfo.getReminderType();
        // For reminder types 20 and 23, the comment field shows only the scaled icon_ding_on
        // bitmap. The ImageSpan covers all four characters of the placeholder text, so the image
        // is drawn in place of that text. Every other type shows the message content.
        if (reminderType == 20 || reminderType == 23) {
            Bitmap bitmap = BitmapUtils.decodeScaledBitmap(mActivity.getResources(), R.drawable.icon_ding_on, 38, 38);
            ImageSpan span = new ImageSpan(mActivity, bitmap);
            SpannableString spannableString = new SpannableString("icon");
            spannableString.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            msgViewHolder.mCommentText.setText(spannableString);
        } else {
            msgViewHolder.mCommentText.setText(msgInfo.getContent());
        }
        // The click reports the position captured at bind time together with the message, and does
        // nothing until a listener is registered.
        msgViewHolder.mMsgLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemResult(position, msgInfo);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // Footer rows inflate item_footer, and every other type uses the message layout.
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(mInflater.inflate(R.layout.item_footer,
                null));
        }
        View view = mInflater.inflate(R.layout.item_msg_info, null);
        return new MsgViewHolder(view);
    }

    public void setOnItemClickListener(OnItemResultListener<MsgInfo> l) {
        mOnItemClickListener = l;
    }

    class MsgViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mMsgLayout;
        HeaderLayout mHeader;
        TextView mNickText;
        TextView mCommentText;
        TextView mTimeText;
        TextView mContentText;

        public MsgViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View view) {
            mMsgLayout = (LinearLayout) view.findViewById(R.id.lly_msg_info);
            mHeader = (HeaderLayout) view.findViewById(R.id.hl);
            mNickText = (TextView) view.findViewById(R.id.tv_nick);
            mCommentText = (TextView) view.findViewById(R.id.tv_comment);
            mTimeText = (TextView) view.findViewById(R.id.tv_time);
            mContentText = (TextView) view.findViewById(R.id.tv_content);
        }
    }

    /**
     * Holds no views; the footer layout is shown exactly as inflated.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
            initViews(view);
        }

        private void initViews(View view) {

        }
    }
}
