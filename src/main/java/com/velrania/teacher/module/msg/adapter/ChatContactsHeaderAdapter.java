/*
 * Adapts a list of ChatContactsHeader entries into fixed contact-menu rows, each showing an icon,
 * a title and a count, and opens a screen chosen by that title when the row is tapped. getView
 * reuses row views through HeaderViewHolder and treats the "我的群组" row specially: it controls that
 * row's unread badge and, once per adapter instance, posts a delayed MaterialIntroView guide over
 * it. setData replaces the contents of the list that getCount and getView read, then shows or
 * hides the hosting ListViewInScroll depending on whether any rows remain.
 */
package com.velrania.teacher.module.msg.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;
import co.mobiwise.materialintro.view.MaterialIntroView;

import com.dorvabex.utils.StringUtils;
import com.dorvabex.weight.ListViewInScroll;
import com.velrania.teacher.R;
import com.velrania.teacher.module.contact.entity.ChatContactsHeader;
import com.velrania.teacher.module.contact.ui.ChatBlackActivity;
import com.velrania.teacher.module.contact.ui.ChatCareMeActivity;
import com.velrania.teacher.module.contact.ui.ChatCareThemActivity;
import com.velrania.teacher.module.msg.ui.MsgGroupActivity;

import java.util.ArrayList;

public class ChatContactsHeaderAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Starts true and is cleared the first time the "我的群组" row is bound, so this adapter instance
     * schedules the guide at most once however often getView runs.
     */
    private boolean guidePending = true;
    private ArrayList<ChatContactsHeader> headers;
    /**
     * The list that hosts these rows; setData changes its visibility and forces it to redraw.
     */
    private ListViewInScroll listView;

    public ChatContactsHeaderAdapter(Activity context, ListViewInScroll listView, ArrayList<ChatContactsHeader> headers) {
        this.activity = context;
        this.listView = listView;
        inflater = LayoutInflater.from(context);
        this.headers = headers;
    }

    @Override
    public int getCount() {
        return headers.size();
    }

    @Override
    public Object getItem(int i) {
        return headers.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A null convertView means a fresh row, so its child views are looked up once and stored
        // in the tag; a recycled row gets its holder back from the tag and skips the lookups.
        HeaderViewHolder holder = null;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.include_chat_contacts_header, null);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.rly_chat_contact_header);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.numView = (TextView) convertView.findViewById(R.id.tv_num);
            holder.unreadCountView = (TextView) convertView.findViewById(R.id.unread_msg_number);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        final ChatContactsHeader header = headers.get(position);
        // Only the "我的群组" row can show the unread badge; every other row hides it, so a recycled
        // view never keeps a badge from an earlier row.
        if ("我的群组".equals(header.getTitle())) {
            // 检查是否存在未读群组消息
            if (hasUnreadMessage()) {
                holder.unreadCountView.setVisibility(View.VISIBLE);
            } else {
                holder.unreadCountView.setVisibility(View.GONE);
            }
            if (guidePending) {
                guidePending = false; // 只显示一次
                final View guideTarget = holder.layout;
                // The Handler is created on the thread running getView and runs the guide about
                // 1000 ms later, after this call has returned the row view.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showGuide(guideTarget, "ChatContactsHeaderAdapter", "我的群组，分享心得、答疑解惑，求教师友，泡群不止闲聊吹水，快来获取更大价值!", FocusGravity.CENTER, ShapeType.RECTANGLE, true);
                    }
                }, 1000L);
            }
        } else {
            holder.unreadCountView.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind because the view may be recycled, and each new
        // listener holds the header for the current position.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                if ("关注我的".equals(header.getTitle())) {
                    intent.setClass(activity, ChatCareMeActivity.class);
                } else if ("我关注的".equals(header.getTitle())) {
                    intent.setClass(activity, ChatCareThemActivity.class);
                } else if ("黑名单管理".equals(header.getTitle())) {
                    intent.setClass(activity, ChatBlackActivity.class);
                } else if ("我的群组".equals(header.getTitle())) {
                    // The group screen gets the header's count under the key "DATA".
                    intent.putExtra("DATA", header.getNum());
                    intent.setClass(activity, MsgGroupActivity.class);
                }
                // "志同道合" and "我的班级" open no screen: an intent without a target would throw.
                if (intent.getComponent() != null) {
                    activity.startActivity(intent);
                }
            }
        });
        holder.icon.setImageResource(header.getResIcon());
        holder.titleView.setText(header.getTitle());
        // Rows titled "志同道合" or "我的实习生" show an empty count; every other row shows getNum() turned
        // into text, for example 3 becomes "3".
        if (StringUtils.equalsAny(header.getTitle(), new CharSequence[]{"志同道合", "我的实习生"})) {
            holder.numView.setText("");
        } else {
            holder.numView.setText(header.getNum() + "");
        }
        return convertView;
    }

    static class HeaderViewHolder {
        RelativeLayout layout;
        ImageView icon;
        TextView titleView;
        TextView numView;
        TextView unreadCountView;
    }

    // 传入数据
    public void setData(ArrayList<ChatContactsHeader> headers) {
        // The incoming items are copied into the adapter's own list after it is cleared, so the
        // list passed to the constructor is the one that is emptied and refilled. A null list is
        // replaced by a new one first.
        if (this.headers == null) {
            this.headers = new ArrayList<>();
        }
        this.headers.clear();
        // A null or empty argument leaves the adapter with no rows and hides the ListViewInScroll;
        // any rows make it visible.
        if (headers != null && headers.size() > 0) {
            this.headers.addAll(headers);
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }
        notifyDataSetChanged();
        // invalidateViews is called as well as notifyDataSetChanged, so rows already on screen are
        // redrawn too.
        listView.invalidateViews();
    }

    /**
     * 显示蒙层引导
     *
     * @param view       显示到那个控件旁边
     */
    private void showGuide(View view, String guideTitle, String guideText, FocusGravity focusGravity, ShapeType shapeType, boolean focusable) {
        // Builds the intro overlay around the target view. The title argument is used as the usage
        // id that identifies this guide to the library, and performClick(true) passes the tap on
        // to the target view.
        new MaterialIntroView.Builder(activity).enableDotAnimation(focusable).setFocusGravity(focusGravity).setFocusType(Focus.ALL).setDelayMillis(200).enableFadeAnimation(true).enableIcon(false).performClick(true)
                .setInfoText(guideText).setTarget(view).setShape(shapeType).setUsageId(guideTitle).show();
    }

    private boolean hasUnreadMessage() {
        return false;
    }
}
