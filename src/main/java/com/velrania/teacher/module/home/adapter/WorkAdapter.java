/*
 * Shows the teacher's work entries as tiles in a RecyclerView. When the entry count leaves a
 * remainder of one after dividing by three, it adds two blank tiles to the count so the last group
 * of three is full. Each real tile loads its icon with Glide. On a click it checks the login
 * session first: a logged-out user goes to the teacher login page, and otherwise the entry's code
 * picks the screen to open. The sign-in entry also needs location permission and location switched
 * on, and an unknown code offers an app update using the RequestTag given to the constructor.
 */
package com.velrania.teacher.module.home.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorvabex.base.view.RequestTag;
import com.dorvabex.utils.LocationUtils;
import com.dorvabex.utils.PermissionUtils;
import com.dorvabex.weight.CustomDialog;
import com.velrania.teacher.R;
import com.velrania.teacher.common.utils.AppUpdater;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.blog_marking.ui.BlogMarkingListActivity;
import com.velrania.teacher.module.home.entity.WorkBean;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;
import com.velrania.teacher.module.my_student.ui.MyStudentListActivity;
import com.velrania.teacher.module.notice.ui.NoticeWriteActivity;
import com.velrania.teacher.module.practice_evaluation.ui.PracticeEvaluationActivity;
import com.velrania.teacher.module.reg_review.ui.RegReviewActivity;
import com.velrania.teacher.module.sign.ui.SignActivity;
import com.velrania.teacher.module.sign_statistics.ui.SignStatisticsActivity;

import java.util.ArrayList;
import java.util.List;

public class WorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;
    private LayoutInflater mInflater;
    private ArrayList<WorkBean> mWorks;
    /**
     * Passed to AppUpdater.checkUpdate when the user accepts the update prompt for an unknown work
     * code.
     */
    private RequestTag mUpdateCallback;

    public WorkAdapter(Activity activity, ArrayList<WorkBean> works, RequestTag updateCallback) {
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        mWorks = works;
        mUpdateCallback = updateCallback;
    }

    @Override
    public int getItemCount() {
        // Only a remainder of one is padded. Example: four entries give six items, with positions
        // 4 and 5 blank, while five entries stay at five.
        return mWorks.size() % 3 == 1 ? mWorks.size() + 2 : mWorks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WorkViewHolder workViewHolder = (WorkViewHolder) holder;
        final int modX = 3;
        // Padding positions lie past the last real entry. They hide the icon and name and clear
        // the click listener, because a recycled holder may still hold an earlier entry's
        // listener.
        if (mWorks.size() % modX == 1 && position > mWorks.size() -1) {
            workViewHolder.mIcon.setVisibility(View.INVISIBLE);
            workViewHolder.mNameText.setVisibility(View.INVISIBLE);
            workViewHolder.mLayout.setOnClickListener(null);
            return;
        }

        final WorkBean work = mWorks.get(position);
        // Visibility is restored because this holder may have been a blank padding tile before.
        workViewHolder.mIcon.setVisibility(View.VISIBLE);
        workViewHolder.mNameText.setVisibility(View.VISIBLE);
        // The entry's local resource id is both the placeholder and the error image, so the tile
        // shows a built-in icon until the remote icon loads, or for good if the load fails.
        Glide.with(mActivity).load(work.getIcon())
            .placeholder(work.getResourceId())
            .error(work.getResourceId()).into(workViewHolder.mIcon);
        workViewHolder.mNameText.setText(work.getName());
        workViewHolder.mLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The session is checked at click time, not at bind time, so a login or logout
                // after binding is still respected.
                if (UserSession.isLoggedIn(mActivity)) {
                    // One Intent is shared by every branch, and only its target class is set per
                    // code; the sign-in branch sets it later, inside the permission callback.
                    Intent intent = new Intent();
                    // 指导实践评价
                    if ("evaluate".equals(work.getCode())) {
                        intent.setClass(mActivity, PracticeEvaluationActivity.class);
                        mActivity.startActivity(intent);
                    }
                    // 考勤统计
                    else if ("clock_statistic".equals(work.getCode())) {
                        intent.setClass(mActivity, SignStatisticsActivity.class);
                        mActivity.startActivity(intent);
                    }
                    // 我的实习生
                    else if ("my_trainee".equals(work.getCode())) {
                        intent.setClass(mActivity, MyStudentListActivity.class);
                        mActivity.startActivity(intent);
                    }
                    // 发公告
                    else if ("announcement".equals(work.getCode())) {
                        intent.setClass(mActivity, NoticeWriteActivity.class);
                        mActivity.startActivity(intent);
                    }
                    // 注册审核
                    else if ("signup_audit".equals(work.getCode())) {
                        intent.setClass(mActivity, RegReviewActivity.class);
                        mActivity.startActivity(intent);
                    }
                    // 博文批阅
                    else if ("blog_review".equals(work.getCode())) {
                        intent.setClass(mActivity, BlogMarkingListActivity.class);
                        mActivity.startActivity(intent);
                    }
                    // 签到
                    else if ("clock_teacher".equals(work.getCode())) {
                        // Requests location permission with the two prompt strings. The sign-in
                        // screen opens only when permission is granted and location is switched
                        // on; otherwise the location settings screen opens.
                        PermissionUtils.requestPermissions(mActivity, PermissionUtils.LOCATION, true,
                            mActivity.getString(R.string.access_authorization),
                            mActivity.getString(R.string.location_need_access_prompt),
                            new PermissionUtils.PermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions) {
                                    // Permission is granted
                                    if (LocationUtils.isLocationEnabled(mActivity)) {
                                        intent.setClass(mActivity, SignActivity.class);
                                        mActivity.startActivity(intent);
                                    } else {
                                        LocationUtils.openLocationSettings(mActivity);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // Denial goes to the callback's default handling, and no
                                    // screen is opened.
                                    super.onDenied(permissions, never);
                                }
                            });
                    }
                    // 未知，可能是新版本
                    else {
                        // Any code not matched above ends up here. The positive button closes the
                        // dialog and runs an update check, and the negative button only closes it.
                        new CustomDialog.Builder(mActivity).setMessage("此功能需要新版本才能支持哦")
                            .setPositiveButton("马上更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    AppUpdater.checkUpdate(mActivity, mUpdateCallback, true, true);
                                }
                            })
                            .setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            })
                            .create().show();
                    }
                } else {
                    // Logged-out users are sent to the teacher login screen with a TYPE extra of
                    // 2.
                    Intent intent = new Intent(mActivity, LoginForTeacherActivity.class);
                    intent.putExtra("TYPE", 2);
                    mActivity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // There is a single view type; padding tiles use the same layout and are blanked in
        // onBindViewHolder.
        return new WorkViewHolder(mInflater.inflate(R.layout.item_work, null));
    }

    class WorkViewHolder extends RecyclerView.ViewHolder {

        ImageView mIcon;
        TextView mNameText;
        LinearLayout mLayout;

        public WorkViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View view) {
            mLayout = (LinearLayout) view.findViewById(R.id.lly_work);
            mIcon = (ImageView) view.findViewById(R.id.iv_pic);
            mNameText = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
