/*
 * Shows a full-screen quick-action panel whose only active entry starts writing a question. The
 * blog entry is hidden and gets no click listener, which leaves the question row and the close
 * area as the two clickable targets. Tapping the question row opens WriteQuesActivity for a
 * signed-in user, and otherwise opens the teacher login screen with TYPE set to 2. The panel
 * closes either way.
 */
package com.velrania.teacher.common.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorvabex.utils.PopupHelper;
import com.velrania.teacher.R;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;
import com.velrania.teacher.module.topic.ui.WriteQuesActivity;

/**
 * 快速操作(提问)
 *
 */
public class FastActionPopup implements View.OnClickListener {
    PopupHelper popup;
    Activity activity;

    public FastActionPopup(Activity activity, View parent) {
        this.activity = activity;
        initView(activity, parent);
    }

    private void initView(Activity context, View parent) {
        View layout = View.inflate(context, R.layout.view_pop_fast, null);

        // Fills its window in both directions and uses the PopupAnimation style for showing and
        // hiding.
        popup = new PopupHelper(parent, layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popup.getPopupWindow().setAnimationStyle(R.style.PopupAnimation);

        LinearLayout writeBlogLayout = (LinearLayout) layout.findViewById(R.id.lly_write_blog);
        LinearLayout writeQuestionLayout = (LinearLayout) layout.findViewById(R.id.lly_write_question);
        FrameLayout closeLayout = (FrameLayout) layout.findViewById(R.id.fly_close);

        writeBlogLayout.setVisibility(View.GONE);

        writeQuestionLayout.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
    }

    /**
     * Login state is checked at tap time, not when the panel is built. dismiss runs after
     * startActivity in both branches, so the panel is gone when the user returns.
     */
    private void openWriteOrLogin() {
        if(UserSession.isLoggedIn(activity)) {
            Intent intent = new Intent(activity, WriteQuesActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginForTeacherActivity.class);
            intent.putExtra("TYPE", 2);
            activity.startActivity(intent);
        }
        dismiss();
    }

    public void show() {
        popup.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fly_close:
                dismiss();
                break;
            case R.id.lly_write_question:
                openWriteOrLogin();
                break;
        }
    }

    public void dismiss() {
        popup.dismiss();
    }
}
