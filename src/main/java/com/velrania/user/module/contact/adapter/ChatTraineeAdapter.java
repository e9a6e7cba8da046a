/*
 * Shows a list of trainees in a RecyclerView, each row with avatar, name, a line made from grade,
 * specialty and class, and an auth badge that is always shown, followed by an optional footer row.
 * The footer uses the same rule as the student list: it is shown only when footerVisible is set
 * and the list is not empty. getItemCount, getItemViewType and onBindViewHolder each check this,
 * which keeps the footer in the last position. Row taps go to the registered listener. The class
 * also holds a FollowApi helper for a ChatFansContact, which writes the requested state into that
 * contact on a success status.
 */
package com.velrania.user.module.contact.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.velrania.user.module.contact.entity.ChatFansContact;
import com.velrania.user.module.contact.entity.ConstactEvent;
import com.velrania.user.module.contact.entity.TraineeList;
import com.velrania.user.module.home.api.FollowApi;

import java.util.ArrayList;

public class ChatTraineeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int ITEM_TYPE_CONTENT = 1;
    static final int ITEM_TYPE_FOOTER = 2;

    LayoutInflater inflater;
    /**
     * Has no effect while the trainee list is empty; showFooter and hideFooter set it and refresh
     * the list.
     */
    boolean footerVisible = false;
    /**
     * The caller's list is kept by reference, so any change made to it needs a notify call on this
     * adapter.
     */
    ArrayList<TraineeList.TraineeInfo> trainees;
    Activity activity;

    OnItemClickListener<TraineeList.TraineeInfo> itemClickListener;

    public ChatTraineeAdapter(Activity activity, ArrayList<TraineeList.TraineeInfo> trainees) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.trainees = trainees;
    }

    /**
     * Example: with 2 trainees and the footer shown, the count is 3 and position 2 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = ITEM_TYPE_CONTENT;
        if (footerVisible && trainees.size() > 0) {
            int dataItemCount = getItemCount() - (1);
            if (dataItemCount == position) {
                viewType = ITEM_TYPE_FOOTER;
            }
        }

        return viewType;
    }

    /**
     * Unknown view types fall through to a trainee row.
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
                holder = new TraineeHolder(inflater.inflate(R.layout.item_chat_trainee, null));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The footer position is skipped, since it has no data and trainees.get there would be out
        // of range.
        if (footerVisible && trainees.size() > 0) {
            int dataItemCount = getItemCount() - (1);
            if (dataItemCount == position) {
                return;
            }
        }

        if (holder instanceof TraineeHolder) {

            TraineeHolder traineeHolder = (TraineeHolder) holder;
            final TraineeList.TraineeInfo trainee = trainees.get(position);

            // Set again on every bind because holders are recycled; it captures this bind's
            // position and trainee.
            traineeHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, trainee);
                    }
                }
            });

            // The avatar is keyed by user_id, and the student name is used both for the avatar and
            // for the nickname text.
            traineeHolder.headerLayout.setUid(trainee.getUser_id());
            traineeHolder.headerLayout.setName(trainee.getStudent_name());
            traineeHolder.headerLayout.setHeaderUrl(trainee.getUser_img_url());
            traineeHolder.nickName.setText(trainee.getStudent_name());
            // Joins the three parts with single spaces; Java string concatenation turns a null
            // part into the text "null".
            traineeHolder.schoolName.setText(trainee.getGrade_name() + " "
                    + trainee.getSpecialty_name() + " " + trainee.getClass_name());
            // Set on every bind, so no recycled row can carry a hidden badge.
            traineeHolder.authIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reserves one extra slot for the footer only when it is shown over a non-empty list.
     */
    @Override
    public int getItemCount() {

        if (footerVisible && trainees.size() > 0) {
            return trainees.size() + 1;
        } else {
            return trainees.size();
        }
    }

    public void showFooter() {
        footerVisible = true;
        notifyDataSetChanged();
    }

    public void hideFooter() {
        footerVisible = false;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row views once, when the holder is created.
     */
    class TraineeHolder extends RecyclerView.ViewHolder {

        RelativeLayout rootLayout;
        HeaderLayout headerLayout;
        TextView nickName;
        ImageView authIcon;
        TextView schoolName;

        public TraineeHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View itemView) {
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rly_chat_contact);
            headerLayout = (HeaderLayout) itemView.findViewById(R.id.hl);
            nickName = (TextView) itemView.findViewById(R.id.tv_nick);
            authIcon = (ImageView) itemView.findViewById(R.id.iv_auth_icon);
            schoolName = (TextView) itemView.findViewById(R.id.tv_school);

        }
    }

    /**
     * The inflated footer is shown as is and binds nothing.
     */
    class FooterHolder extends RecyclerView.ViewHolder {


        public FooterHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View itemView) {

        }
    }

    /**
     * Sends the token, the fan's user_id and the requested state as a string. Status 0 stores the
     * requested state in fans_mutual_state, refreshes the list and posts a contact event. Status 1
     * shows a toast, and other statuses do nothing.
     */
    private void cancelFollow(final ChatFansContact fans, final int followState) {
        FollowApi.follow(activity, UserSession.getToken(activity), fans.getUser_id(), followState + "", new ResponseCallback<BaseResponse<String>>(activity, true) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                super.onSuccess(data);
                switch (data.getStates()) {
                    case 0:
                        // Stores the requested value as is, with none of the mutual-state
                        // adjustment the student list makes.
                        fans.setFans_mutual_state(followState);
                        ChatTraineeAdapter.this.notifyDataSetChanged();
                        RxBus.getInstance().post("CONSTACT_EVENT", new ConstactEvent(ConstactEvent.EVENT_TYPE_ADD));
                        break;
                    case 1:
                        ToastUtil.show(activity, "取消关注失败。");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener<TraineeList.TraineeInfo> listener) {
        this.itemClickListener = listener;
    }
}
