/*
 * Shows a list of students in a RecyclerView, each row with avatar, name, school, an auth badge
 * and a follow control, and can add one footer row at the end. The footer appears only when
 * footerVisible is set and the list is not empty. getItemCount, getItemViewType and
 * onBindViewHolder all repeat that same test, so the footer is always the last position. Tapping a
 * row passes the student to the registered listener. Tapping the follow control of a student in
 * state 0 or 2 calls FollowApi, and a success status updates that student in place, redraws the
 * list and posts a contact event on RxBus.
 */
package com.velrania.user.module.contact.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvabex.utils.ToastUtil;
import com.dorvabex.weight.HeaderLayout;
import com.velrania.user.R;
import com.velrania.user.base.BaseResponse;
import com.velrania.user.common.bus.RxBus;
import com.velrania.user.common.interfaces.OnItemClickListener;
import com.velrania.user.common.interfaces.ResponseCallback;
import com.velrania.user.db.session.UserSession;
import com.velrania.user.module.common.entity.StudentInfo;
import com.velrania.user.module.contact.entity.ConstactEvent;
import com.velrania.user.module.home.api.FollowApi;

import java.util.ArrayList;

public class ChatStudentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types: content for a student row, footer for the single trailing row.
     */
    static final int ITEM_TYPE_CONTENT = 1;
    static final int ITEM_TYPE_FOOTER = 2;

    LayoutInflater inflater;
    /**
     * Only takes effect while the list is not empty; it is changed only through showFooter and
     * hideFooter, which also refresh the list.
     */
    boolean footerVisible = false;
    /**
     * Holds the caller's list by reference, and adapter positions index it directly, so a caller
     * that edits the list must notify the adapter itself.
     */
    ArrayList<StudentInfo> students;
    Activity activity;

    /**
     * May be null, in which case row taps do nothing.
     */
    OnItemClickListener<StudentInfo> itemClickListener;

    public ChatStudentAdapter(Activity activity, ArrayList<StudentInfo> students) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.students = students;
    }

    /**
     * Example: with 3 students and the footer shown, getItemCount returns 4, so position 3 is the
     * footer and positions 0 to 2 are content. An empty list never reports a footer.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = ITEM_TYPE_CONTENT;
        if (footerVisible && students.size() > 0) {
            int dataItemCount = getItemCount() - (1);
            if (dataItemCount == position) {
                viewType = ITEM_TYPE_FOOTER;
            }
        }

        return viewType;
    }

    /**
     * Any view type other than footer gets a student row, so the content constant and the default
     * case share one branch.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_TYPE_FOOTER:
                holder = new FooterHolder(inflater.inflate(R.layout.item_footer, null));
                break;
            case ITEM_TYPE_CONTENT:
            default:
                holder = new StudentHolder(inflater.inflate(R.layout.item_chat_contacts, null));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Returns early on the footer position because it has nothing to bind, and students.get
        // there would run one past the end of the list.
        if (footerVisible && students.size() > 0) {
            int dataItemCount = getItemCount() - (1);
            if (dataItemCount == position) {
                return;
            }
        }

        if (holder instanceof StudentHolder) {

            StudentHolder studentHolder = (StudentHolder) holder;
            final StudentInfo student = students.get(position);

            // The listener is replaced on every bind because holders are recycled; the position
            // and student captured here are the ones from this bind.
            studentHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, student);
                    }
                }
            });

            studentHolder.headerLayout.setUid(student.getUid());
            studentHolder.headerLayout.setName(student.getName());
            studentHolder.headerLayout.setHeaderUrl(student.getUser_img_url());
            studentHolder.nickName.setText(student.getName());
            studentHolder.schoolName.setText(student.getSchool_name());
            // auth states 2 and 5 show the auth badge
            if (student.getAuth() == 2 || student.getAuth() == 5) {
                studentHolder.authIcon.setVisibility(View.VISIBLE);
            } else {
                studentHolder.authIcon.setVisibility(View.GONE);
            }

            // States 0 and 2 get a clickable follow action, while 1 and 3 are read-only. Any other
            // value sets nothing, so a recycled row keeps the icon, text and listener from its
            // last bind.
            switch (student.getFollow_state()) {
                case 0:
                case 2:
                    studentHolder.stateLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 1 is the state requested. Once the server accepts it, the student
                            // becomes 1, or mutual (3) when the student already follows (2).
                            ChatStudentAdapter.this.followStudent(student, 1);
                        }
                    });
                    studentHolder.stateIcon.setImageResource(R.drawable.chat_add_red);
                    studentHolder.stateText.setTextColor(Color.parseColor("#0078f0"));
                    studentHolder.stateText.setText("加关注");
                    break;

                case 1:
                    // Clearing the listener is needed because a recycled holder may still carry
                    // the follow action from a row that was in state 0 or 2.
                    studentHolder.stateLayout.setOnClickListener(null);
                    studentHolder.stateIcon.setImageResource(R.drawable.chat_add_ok);
                    studentHolder.stateText.setTextColor(Color.parseColor("#999999"));
                    studentHolder.stateText.setText("已关注");
                    break;

                case 3:
                    studentHolder.stateLayout.setOnClickListener(null);
                    studentHolder.stateIcon.setImageResource(R.drawable.chat_care);
                    studentHolder.stateText.setTextColor(Color.parseColor("#999999"));
                    studentHolder.stateText.setText("相互关注");
                    break;

            }
        }
    }

    /**
     * Adds one slot for the footer only when it is shown and at least one student exists.
     */
    @Override
    public int getItemCount() {

        if (footerVisible && students.size() > 0) {
            return students.size() + 1;
        } else {
            return students.size();
        }
    }

    /**
     * Refreshes the whole list, because the footer changes the item count and the view type of the
     * last position.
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
     * Looks up the row's views once at creation so that each bind only sets values.
     */
    class StudentHolder extends RecyclerView.ViewHolder {

        RelativeLayout rootLayout;
        HeaderLayout headerLayout;
        TextView nickName;
        ImageView authIcon;
        TextView schoolName;
        LinearLayout stateLayout;
        ImageView stateIcon;
        TextView stateText;

        public StudentHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View itemView) {
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rly_chat_contact);
            headerLayout = (HeaderLayout) itemView.findViewById(R.id.hl);
            nickName = (TextView) itemView.findViewById(R.id.tv_nick);
            authIcon = (ImageView) itemView.findViewById(R.id.iv_auth_icon);
            schoolName = (TextView) itemView.findViewById(R.id.tv_school);
            stateLayout = (LinearLayout) itemView.findViewById(R.id.lly_state);
            stateIcon = (ImageView) itemView.findViewById(R.id.iv_state);
            stateText = (TextView) itemView.findViewById(R.id.tv_state);

        }
    }

    /**
     * The footer layout is shown as inflated and has no views to bind.
     */
    class FooterHolder extends RecyclerView.ViewHolder {


        public FooterHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View itemView) {

        }
    }

    public void setOnItemClickListener(OnItemClickListener<StudentInfo> listener) {
        this.itemClickListener = listener;
    }

    /**
     * Sends the session token, the student's uid and the requested state as a string to FollowApi.
     * The status in the response picks the branch: 0 updates the row, while 1 and 2 each show a
     * toast and leave the state as it was. Other statuses do nothing.
     */
    private void followStudent(final StudentInfo student, final int followState) {
        FollowApi.follow(activity, UserSession.getToken(activity), student.getUid(), followState + "", new ResponseCallback<BaseResponse<String>>(activity, true) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                super.onSuccess(data);
                switch (data.getStates()) {
                    case 0:
                        // Example: requesting 1 on a student in state 2 stores 3, and requesting 1
                        // on a student in state 0 stores 1. Any other request stores the requested
                        // value unchanged.
                        student.setFollow_state(1 == followState && 2 == student.getFollow_state() ? 3 : followState);
                        ChatStudentAdapter.this.notifyDataSetChanged();
                        // Posted after the redraw so that subscribers to the "CONSTACT_EVENT" key
                        // learn a contact was added.
                        RxBus.getInstance().post("CONSTACT_EVENT", new ConstactEvent(ConstactEvent.EVENT_TYPE_ADD));
                        break;
                    case 1:
                        ToastUtil.show(activity, "关注失败。");
                        break;
                    case 2:
                        ToastUtil.show(activity, "不能关注自己。");
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
