/*
 * Lists StudentInfoVO rows in a RecyclerView with the same item_chat_contacts layout as the
 * contact search list, optionally followed by one footer row. The footer exists only when its flag
 * is set and the list is non-empty, and getItemCount, getItemViewType and onBindViewHolder each
 * test that same condition so the footer always sits at the last position. Each row binds the
 * student's name, avatar, school, verification icon and follow state. Tapping the follow button of
 * an unfollowed student runs followOrUnfollow, which calls the server and, on a 200 reply, updates
 * the StudentInfoVO in place, posts a user event on RxBus and redraws the list.
 */
package com.velrania.teacher.module.contact.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.ToastUtil;
import com.dorvabex.weight.HeaderLayout;
import com.umeng.analytics.MobclickAgent;
import com.velrania.teacher.R;
import com.velrania.teacher.api.FollowStateRequest;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.common.interfaces.OnItemResultListener;
import com.velrania.teacher.common.rx.RxUser;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.common.entity.StudentInfoVO;

import java.util.ArrayList;

public class ChatStudentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Codes used by getItemViewType; onCreateViewHolder treats every value except TYPE_FOOTER as a
     * student row.
     */
    final private static int TYPE_ITEM   = 1;
    final private static int TYPE_FOOTER = 2;
    private Activity                           activity;
    private LayoutInflater                     inflater;
    /**
     * Kept by reference: the adapter reads the caller's list directly and followOrUnfollow writes
     * the new follow state into its elements.
     */
    private ArrayList<StudentInfoVO>           studentList;
    /**
     * Starts false; only showFooter() and hideFooter() change it.
     */
    private boolean                            showFooter = false;
    private RequestTag                         requestTag;
    /**
     * May stay null, in which case row taps are ignored.
     */
    private OnItemResultListener<StudentInfoVO> itemClickListener;

    /**
     * The activity is kept for follow requests, toasts and analytics events as well as for
     * inflation.
     */
    public ChatStudentAdapter(Activity act, ArrayList<StudentInfoVO> contacts, RequestTag tag) {
        activity = act;
        inflater = LayoutInflater.from(act);
        studentList = contacts;
        requestTag = tag;
    }

    class ChatStudentHolder extends RecyclerView.ViewHolder {
        RelativeLayout    rootLayout;
        HeaderLayout      avatar;
        TextView          nickname;
        ImageView         authIcon;
        TextView          school;
        LinearLayout      stateLayout;
        ImageView         stateIcon;
        TextView          stateText;

        public ChatStudentHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View v) {
            rootLayout = v.findViewById(R.id.rly_chat_contact);
            avatar = v.findViewById(R.id.hl);
            nickname = v.findViewById(R.id.tv_nick);
            authIcon = v.findViewById(R.id.iv_auth_icon);
            school = v.findViewById(R.id.tv_school);
            stateLayout = v.findViewById(R.id.lly_state);
            stateIcon = v.findViewById(R.id.iv_state);
            stateText = v.findViewById(R.id.tv_state);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 4 students with the footer on gives 5; an empty list gives 0 whatever the flag,
        // so no footer appears by itself.
        return (showFooter )&& studentList.size() > 0 ? studentList.size() + 1 : studentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Same condition as getItemCount, so with 4 students plus footer position 4 is the footer
        // and 0 to 3 are students.
        if ((showFooter ) && studentList.size() > 0 && (getItemCount() - 1) == position) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Skips the footer position before studentList.get, which would otherwise be asked for
        // index size().
        if ((showFooter ) && studentList.size() > 0 && position == getItemCount() - 1) {
            return;
        }
        if (holder instanceof ChatStudentHolder) {
            final ChatStudentHolder itemHolder = (ChatStudentHolder) holder;
            final StudentInfoVO studentInfoVO = studentList.get(position);
            // Rebound on every bind because holders are reused; the click reports the position
            // captured when this row was bound.
            itemHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemResult(position, studentInfoVO);
                    }
                }
            });
            itemHolder.avatar.setUid(studentInfoVO.getUid());
            // The name is used both as the avatar label and as the visible nickname.
            itemHolder.avatar.setName(studentInfoVO.getName());
            itemHolder.avatar.setHeaderUrl(studentInfoVO.getUserImgUrl());
            itemHolder.nickname.setText(studentInfoVO.getName());
            itemHolder.school.setText(studentInfoVO.getSchoolName());
            // Auth values 2 and 5 show the icon; every other value hides it, which also resets a
            // recycled row.
            if (2 == studentInfoVO.getAuth() || 5 == studentInfoVO.getAuth()) {
                itemHolder.authIcon.setVisibility(View.VISIBLE);
            } else {
                itemHolder.authIcon.setVisibility(View.GONE);
            }
            // States 0 and 2 render the red add-follow button, 1 the grey followed label and 3 the
            // grey mutual label; only states 0 and 2 get a click handler.
            switch (studentInfoVO.getFollowState()) {
                case 0:
                case 2: {
                    itemHolder.stateLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Always asks to follow (argument 1); no row here triggers the
                            // unfollow branch.
                            followOrUnfollow(studentInfoVO, 1);
                        }
                    });
                    itemHolder.stateIcon.setImageResource(R.drawable.chat_add_red);
                    itemHolder.stateText.setTextColor(Color.parseColor("#ce3d3a"));
                    itemHolder.stateText.setText("加关注");
                    break;
                }
                case 1: {
                    // Removes a handler left on a recycled holder by an unfollowed row.
                    itemHolder.stateLayout.setOnClickListener(null);
                    itemHolder.stateIcon.setImageResource(R.drawable.chat_add_ok);
                    itemHolder.stateText.setTextColor(Color.parseColor("#999999"));
                    itemHolder.stateText.setText("已关注");
                    break;
                }
                case 3: {
                    itemHolder.stateLayout.setOnClickListener(null);
                    itemHolder.stateIcon.setImageResource(R.drawable.chat_care);
                    itemHolder.stateText.setTextColor(Color.parseColor("#999999"));
                    itemHolder.stateText.setText("相互关注");
                    break;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType != TYPE_FOOTER) {
            // Passing a null parent means the row root's XML layout params are ignored.
            View view = inflater.inflate(R.layout.item_chat_contacts, null);
            holder = new ChatStudentHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_footer, null);
            holder = new ChatStudentFooterHolder(view);
        }
        return holder;
    }

    class ChatStudentFooterHolder extends RecyclerView.ViewHolder {

        public ChatStudentFooterHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View v) {

        }
    }

    /**
     * Both footer toggles rebind all visible rows through notifyDataSetChanged.
     */
    public void showFooter() {
        showFooter = true;
        notifyDataSetChanged();
    }

    public void hideFooter() {
        showFooter = false;
        notifyDataSetChanged();
    }

    /**
     * Called with the tapped row's adapter position and its StudentInfoVO.
     */
    public void setItemClickListener(OnItemResultListener<StudentInfoVO> listener) {
        this.itemClickListener = listener;
    }

    /**
     * The int argument goes to the server as a string and picks the branch: 0 logs the UnFollowing
     * event and posts RxUser(2), 1 logs the Following event and posts RxUser(1); it is also stored
     * as the new local state.
     */
    private void followOrUnfollow(final StudentInfoVO studentInfoVO, final int position) {
        // Sends the logged-in user's id from UserSession and the student's uid.
        FollowStateRequest.setFollowState(activity, UserSession.getUid(activity), studentInfoVO.getUid(), "" + position, requestTag, true, new ResultCallback<XybJavaResponseBean<Object>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<Object> result) {
                switch (result.getCode()) {
                    // Stored state example: following a student in state 2 stores 3, following one
                    // in state 0 stores 1, and an argument of 0 stores 0.
                    case 200: {
                        if (0 == position) {
                            MobclickAgent.onEvent(activity, "Tea_Fans_NumberUnFollowing");
                            RxBus.getDefault().post("USER_EVENT", new RxUser(2));
                        } else if (1 == position) {
                            MobclickAgent.onEvent(activity, "Tea_Fans_NumberFollowing");
                            RxBus.getDefault().post("USER_EVENT", new RxUser(1));
                        }
                        //更改本地内存集合数据 -> 刷新列表
                        studentInfoVO.setFollowState(1 == position && 2 == studentInfoVO.getFollowState() ? 3 : position);
                        // After the state is set to 1 or 3, the redraw shows the row as followed
                        // or mutual with no click handler.
                        notifyDataSetChanged();
                        break;
                    }
                    // Code 1 shows the failure toast for the requested action and leaves the local
                    // state unchanged.
                    case 1: {
                        if (0 == position) {
                            ToastUtil.show(activity, "取消关注失败");
                        } else if (1 == position) {
                            ToastUtil.show(activity, "关注失败");
                        }
                        break;
                    }
                    // Code 2 shows a toast saying the user cannot follow themselves; the row keeps
                    // its state, and codes other than 200, 1 and 2 do nothing.
                    case 2: {
                        ToastUtil.show(activity, "不能关注自己。");
                        break;
                    }
                }
            }
        });
    }

}
