/*
 * Decides, as soon as it is built, which screen the launch activity moves to, and opens it after
 * whatever is left of a four-second splash. The constructor reads the first-launch flag and the
 * session. A first launch goes to the guide, a logged-in user with an empty nickname goes to the
 * profile editor, and every other case goes home. Each open method hands LocationUtils.postDelayed
 * a task that starts the target activity and finishes the launch activity. The constructor never
 * calls openLogin or openStartAd.
 */
package com.velrania.teacher.start;

import android.app.Activity;
import android.content.Intent;

import com.dorvabex.utils.LocationUtils;
import com.dorvabex.utils.SpUtils;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.config.ConfigKeys;
import com.velrania.teacher.config.PreferenceKeys;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.home.ui.PersonEditActivity;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;
import com.velrania.teacher.module.start.entity.StartAd;
import com.velrania.teacher.module.start.ui.GuideActivity;
import com.velrania.teacher.module.start.ui.StartAdActivity;
import com.velrania.teacher.module.start.ui.StartView;

public class StartNavigatorImpl implements StartNavigator {
    private StartView view;
    private Activity activity;
    /**
     * Creation time in milliseconds. remainingSplashTime measures the elapsed time from it.
     */
    private long startTime;

    public StartNavigatorImpl(Activity activity, StartView view) {
        startTime = System.currentTimeMillis();
        this.view = view;
        this.activity = activity;

        // The flag defaults to true when it was never stored, so a fresh install counts as a first
        // launch.
        boolean isFirstIn = SpUtils.get(activity, ConfigKeys.appConfigKey, PreferenceKeys.isFirstIn, true);
		if (isFirstIn) {
			openGuide(remainingSplashTime());
		} else {
			// The null check guards the getNickname call below. A logged-in session with no stored
			// user falls to the home branch.
			if (UserSession.isLoggedIn(activity) && UserSession.getCurrentUser(activity) != null) {
				if (StringUtils.isEmpty(UserSession.getCurrentUser(activity).getNickname())) {// 完善个人资料
					openPersonEdit(remainingSplashTime());
				} else {
					openHome(remainingSplashTime());
				}
			} else {
				// Users who are not logged in are also sent home, not to the login screen.
				openHome(remainingSplashTime());
			}
		}
    }

    @Override
    public void openLogin(long delay) {
        LocationUtils.postDelayed(new LocationUtils.DelayedTask() {
            @Override
            public void run() {
                activity.startActivity(new Intent(activity, LoginForTeacherActivity.class));
                // Finishing removes the launch activity from the back stack, so pressing Back on
                // the target screen does not return to it.
                activity.finish();
            }
        }, delay);
    }

    @Override
    public void openGuide(long delay) {
        LocationUtils.postDelayed(new LocationUtils.DelayedTask() {
            @Override
            public void run() {
				// The first-launch flag is cleared only when this delayed task runs, so until then
				// the next launch still shows the guide.
				SpUtils.put(activity, ConfigKeys.appConfigKey, PreferenceKeys.isFirstIn, false);
                activity.startActivity(new Intent(activity, GuideActivity.class));
                activity.finish();
            }
        }, delay);
    }

    @Override
    public void openHome(long delay) {
        LocationUtils.postDelayed(new LocationUtils.DelayedTask() {
            @Override
            public void run() {
                activity.startActivity(new Intent(activity, HomeActivity.class));
                activity.finish();
            }

        }, delay);
    }

    /**
     * Returns how much of the 4000 ms minimum splash is left. After 1500 ms it returns 2500, and
     * after 4000 ms or more it returns 0. The constructor calls it right after setting startTime,
     * so the delay comes out close to the full 4000 ms.
     */
    private long remainingSplashTime() {
        long timeUse = System.currentTimeMillis() - startTime;
        long remainingTime = 0;
        if (timeUse < 4000) {
            remainingTime = 4000 - timeUse;
        }
        return remainingTime;
    }

    @Override
    @Deprecated
    public void skip() {
    }

    @Override
    public void openPersonEdit(long delay) {
        LocationUtils.postDelayed(new LocationUtils.DelayedTask() {
            @Override
            public void run() {
                Intent Intent = new Intent(activity, PersonEditActivity.class);

                boolean isFirstLogin = true;
                // The receiving screen must read this extra under the exact key "IS_FRIST_LOGIN".
                // The value is always true here.
                Intent.putExtra("IS_FRIST_LOGIN", isFirstLogin);
                activity.startActivity(Intent);
                activity.finish();
            }
        }, delay);
    }

    @Override
    public void openStartAd(final StartAd.StartAdInfo adBean, long delay) {
        LocationUtils.postDelayed(new LocationUtils.DelayedTask() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, StartAdActivity.class);
                // The ad info travels under the "DATA" key, along with a fixed "TYPE" value of 2.
                intent.putExtra("DATA", adBean);
                intent.putExtra("TYPE", 2);
                activity.startActivity(intent);
                activity.finish();
            }
        }, delay);
    }

}
