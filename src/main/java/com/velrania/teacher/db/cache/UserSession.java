/*
 * Holds the signed-in user's session: the current DbUser in a static field, a map of users by uid,
 * the device id, and a lazily created DbUserDao. Login state is kept in preferences as an isLogin
 * flag plus the uid. getCurrentUser reloads the user from the database by that uid when the field
 * is empty, and several accessors go through it. The save and update methods change currentUser
 * and pass it to putUser, which writes both the map and the database. The logout paths clear the
 * field and the preference pair and then start the login or home screen.
 */
package com.velrania.teacher.db.cache;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dorvabex.base.view.RequestTag;
import com.dorvabex.manager.ActivityStackManager;
import com.dorvabex.utils.DeviceUtils;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.SpUtils;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.velrania.teacher.R;
import com.velrania.teacher.base.BaseApplication;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.config.ConfigKeys;
import com.velrania.teacher.config.PreferenceKeys;
import com.velrania.teacher.common.rx.RxUser;
import com.velrania.teacher.common.utils.MessageHelper;
import com.velrania.teacher.db.bean.DbUser;
import com.velrania.teacher.db.dao.DbUserDao;
import com.velrania.teacher.module.common.entity.SignTokenVO;
import com.velrania.teacher.module.home.entity.UserCenterMain;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.login.entity.User;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;
import com.velrania.teacher.login.api.UserInfoApi;

import java.util.HashMap;

/**
 * 用户信息
 */
public class UserSession {

    /**
     * 临时缓存的所有用户
     */
    private static HashMap<String, DbUser> userCache = new HashMap<String, DbUser>();
    /**
     * Null until login, a reload in getCurrentUser, or an update method fills it. It is reset by
     * clear and by the logout paths.
     */
    private static DbUser currentUser = null;
    /**
     * Empty until the first getDeviceId call fills it.
     */
    private static String deviceId = "";
    /**
     * Created with the application context by whichever method first needs the database.
     */
    private static DbUserDao userDao;

    /**
     * Resolves in three steps: the in-memory value, then the preference stored under oneKey, then
     * DeviceUtils. The DeviceUtils result is written back to preferences so the same id survives
     * restarts.
     */
    public static String getDeviceId(Context context) {
        if (StringUtils.isEmpty(deviceId)) {
            deviceId = SpUtils.getString(context, ConfigKeys.appConfigKey, PreferenceKeys.oneKey, "");
            if (StringUtils.isEmpty(deviceId)) {
                deviceId = DeviceUtils.getDeviceId(context);
                SpUtils.putString(context, ConfigKeys.appConfigKey, PreferenceKeys.oneKey, deviceId);
            }
        }
        return deviceId;
    }

    /**
     * Returns an empty string, never null, when there is no user or its adviser id is empty.
     */
    public static String getAdviserId(Context context) {
        DbUser user = getCurrentUser(context);
        String adviserId = "";
        if (user == null) {
        } else {
            if (!StringUtils.isEmpty(user.getAdviserId())) {
                adviserId = user.getAdviserId();
            }
        }
        return adviserId;
    }

    /**
     * Returns "0" when there is no current user but "" when a user exists with an empty uid, so
     * callers can tell the two cases apart.
     */
    public static String getUid(Context context) {
        DbUser user = getCurrentUser(context);
        if (user == null) {
            return "0";
        } else {
            return StringUtils.isEmpty(user.getUid()) ? "" : user.getUid();
        }
    }

    /**
     * Reads only the preference flag and does not check that a user record exists; getCurrentUser
     * does that check.
     */
    public static boolean isLoggedIn(Context context) {
        return SpUtils.getBoolean(context, ConfigKeys.appConfigKey, PreferenceKeys.isLogin, false);
    }

    /**
     * Role types 2 and 3 count as teacher. Any other value, or no user, returns false.
     */
    public static boolean isTeacherRole(Context context) {
        DbUser user = getCurrentUser(context);
        if (user == null) {
            return false;
        } else {
            return user.getRoleType() == 2 || user.getRoleType() == 3;
        }
    }

    /**
     * Role types 4 and 5 count as counselor. This set does not overlap the teacher set, so at most
     * one of the two checks is true for a user.
     */
    public static boolean isCounselorRole(Context context) {
        DbUser user = getCurrentUser(context);
        if (user == null) {
            return false;
        } else {
            return user.getRoleType() == 4 || user.getRoleType() == 5;
        }
    }

    /**
     * 只能邀请关注的人：没有学校的用户既无志同道合的人（同校），也无学校的老师可邀请
     */
    public static boolean isFollowOnly(Context context) {
        // Having no current user counts as follow-only, so the method returns true.
        DbUser user = getCurrentUser(context);
        if (user == null) {
            return true;
        } else {
            return StringUtils.isEmpty(user.getSchoolName());
        }
    }

    /**
     * 存入内存缓存并写入数据库
     */
    public static void putUser(DbUser user, String tag) {
        // An empty uid is reported to analytics with the tag, so the calling path can be traced.
        // Storing still goes ahead afterwards.
        if (StringUtils.isEmpty(user.getUid())) {
            MobclickAgent.reportError(BaseApplication.getInstance(), "用户id为空，tag=" + tag);
        }
        if (user != null) {
            userCache.put(user.getUid(), user);
            // The DAO is created lazily with the application context, the same way as in the other
            // methods that touch the database.
            if (userDao == null) {
                userDao = new DbUserDao(BaseApplication.getInstance());
            }
            userDao.saveUser(user);
        } else {
            throw new RuntimeException("用户不能为空");
        }
    }

    /**
     * Creates a blank DbUser when none is loaded, in which case putUser receives a user with no
     * uid set.
     */
    public static void updateMobile(String mobile) {
        if (currentUser == null) {
            currentUser = new DbUser();
        }
        currentUser.setSafeMobile(mobile);
        putUser(currentUser, "set phone");
    }

    /**
     * 清除登录状态，并跳转到登录页或首页
     */
    private static void routeAfterLogout(Context context, boolean isLogin) {
        // Clearing the field together with both preferences stops getCurrentUser from reloading
        // this user or redirecting again.
        currentUser = null;
        SpUtils.putBoolean(context, ConfigKeys.appConfigKey, PreferenceKeys.isLogin, false);
        SpUtils.putString(context, ConfigKeys.appConfigKey, PreferenceKeys.uid, "");
        // With isLogin true, a failure toast is shown, the login screen starts with TYPE 3, and
        // every other activity in the stack is finished. Otherwise only the home screen is
        // started.
        if (isLogin) {
            ToastUtil.show(context, R.string.logon_failure);
            Intent intent = new Intent(context, LoginForTeacherActivity.class);
            // NEW_TASK is required by Android when context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("TYPE", 3);
            context.startActivity(intent);
            ActivityStackManager.getInstance().finishAllExcept(LoginForTeacherActivity.class);
        } else {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        // Unread counts are reset, and an RxUser(6) is posted on USER_EVENT so subscribers learn
        // of the change.
        MessageHelper.clearUnreadCount();
        RxBus.getDefault().post("USER_EVENT", new RxUser(6));
    }

    /**
     * Scans the in-memory values first, then queries the database. A database hit is added to the
     * map so the next lookup is served from memory. Returns null for an empty id or when neither
     * source has a match.
     */
    public static DbUser findUserByHxId(String hxId) {
        if (StringUtils.isEmpty(hxId)) {
            return null;
        }

        for (DbUser user : userCache.values()) {
            if (hxId.equals(user.getUserHxuid())) {
                return user;
            }
        }

        if (userDao == null) {
            userDao = new DbUserDao(BaseApplication.getInstance());
        }
        DbUser dbUser = userDao.getUserByHxuid(hxId);
        if (dbUser != null) {
            userCache.put(dbUser.getUid(), dbUser);
        }

        return dbUser;
    }

    /**
     * When the field is empty, the user is reloaded from the database by the uid stored in
     * preferences. If no uid is stored, the field stays null.
     */
    public static DbUser getCurrentUser(Context context) {
        if (currentUser == null) {
            String uid = SpUtils.getString(context, ConfigKeys.appConfigKey, PreferenceKeys.uid, "");
            if (StringUtils.isNotEmpty(uid)) {
                if (userDao == null) {
                    userDao = new DbUserDao(BaseApplication.getInstance());
                }
                currentUser = userDao.getUserByUid(uid);
            }
        }
        // If preferences say logged in but no record could be loaded, the login state is cleared,
        // the login screen starts with TYPE 2, and null is returned, so callers must handle null.
        // Unlike routeAfterLogout, this path neither finishes other activities nor posts the user
        // event.
        if (isLoggedIn(context) && currentUser == null) {
            currentUser = null;
            SpUtils.putBoolean(context, ConfigKeys.appConfigKey, PreferenceKeys.isLogin, false);
            SpUtils.putString(context, ConfigKeys.appConfigKey, PreferenceKeys.uid, "");
            Intent intent = new Intent(context, LoginForTeacherActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("TYPE", 2);
            context.startActivity(intent);
            ToastUtil.show(context, R.string.logon_failure);
        }
        return currentUser;
    }

    public static void updateEmail(String email) {
        if (currentUser == null) {
            currentUser = new DbUser();
        }
        currentUser.setSafeEmail(email);
        putUser(currentUser, "set email");
    }

    /**
     * Sets isLogin and uid in preferences first, then replaces any previous currentUser with a
     * fresh object holding only the login-response fields. Profile fields such as mobile or school
     * ids stay unset until savePersonInfo writes them.
     */
    public static void saveLoginInfo(Context context, User entity) {
        SpUtils.putBoolean(context, ConfigKeys.appConfigKey, PreferenceKeys.isLogin, true);
        SpUtils.putString(context, ConfigKeys.appConfigKey, PreferenceKeys.uid, entity.getUid());
        currentUser = new DbUser();
        currentUser.setUid(entity.getUid());
        currentUser.setNickname(entity.getNickname());
        currentUser.setAuth(entity.getAuth());
        currentUser.setSex(entity.getSexType());
        currentUser.setUserImgUrl(entity.getUserImgUrl());
        currentUser.setUserType(entity.getUserType());
        currentUser.setUserHxuid(entity.getUserHxuid());
        currentUser.setUserHxpwd(entity.getUserHxpwd());
        currentUser.setSchoolName(entity.getSchoolName());
        currentUser.setRoleType(entity.getRoleType());
        currentUser.setAdviserId(entity.getAdviserId());
        currentUser.setDeviceTokens(entity.getDeviceTokens());
        currentUser.setSignToken(entity.getSignToken());
        currentUser.setExpireTime(entity.getExpireTime());
        currentUser.setRefreshToken(entity.getRefreshToken());
        currentUser.setTeacherLoginRoleType(entity.getTeacherLoginRoleType());
        UserSession.putUser(currentUser, "addLoginInfo");
    }

    /**
     * Does nothing when either the argument or currentUser is null, so a token refresh with no
     * loaded user is dropped.
     */
    public static void updateSignToken(SignTokenVO signTokenVO) {
        if (signTokenVO != null && currentUser != null) {
            currentUser.setSignToken(signTokenVO.getSignToken());
            currentUser.setRefreshToken(signTokenVO.getRefreshToken());
            currentUser.setExpireTime(signTokenVO.getExpireTime());
            UserSession.putUser(currentUser, "updateSignToken");
        }
    }

    /**
     * Merges profile fields into the existing currentUser without touching uid or tokens, so those
     * depend on an earlier login or reload. Most fields come from getDetailInfo, which must be
     * non-null. The nickname falls back to the detail nickname when the top-level one is empty.
     */
    public static void savePersonInfo(Context context, UserCenterMain entity) {
        if (currentUser == null) {
            currentUser = new DbUser();
        }
        String nickname = entity.getNickname();
        if (StringUtils.isEmpty(nickname)) {
            nickname = entity.getDetailInfo().getNickname();
        }
        currentUser.setNickname(nickname);
        currentUser.setSafeMobile(entity.getSafeMobile());
        currentUser.setSafeEmail(entity.getSafeEmail());
        currentUser.setTrueName(entity.getDetailInfo().getTrueName());
        currentUser.setAuth(entity.getAuth());
        currentUser.setUserImgUrl(entity.getUserImgUrl());
        currentUser.setSex(entity.getSex());
        currentUser.setFollowState(entity.getFollowState());
        currentUser.setBlogCount(entity.getBlogCount());
        currentUser.setQuestionCount(entity.getQuestionCount());
        currentUser.setAnswerCount(entity.getAnswerCount());
        currentUser.setAuthId(entity.getDetailInfo().getAuthId());
        currentUser.setBirthday(entity.getDetailInfo().getBirthday());
        currentUser.setSchoolId(entity.getDetailInfo().getSchoolId());
        currentUser.setFacultyId(entity.getDetailInfo().getFacultyId());
        currentUser.setSpecialtyId(entity.getDetailInfo().getSpecialtyId());
        currentUser.setGradeId(entity.getDetailInfo().getGradeId());
        currentUser.setClassId(entity.getDetailInfo().getClassId());
        currentUser.setStudentNumber(entity.getDetailInfo().getStudentNumber());
        currentUser.setState(entity.getDetailInfo().getState());
        currentUser.setProvinceId(entity.getDetailInfo().getProvinceId());
        currentUser.setProvinceName(entity.getDetailInfo().getProvinceName());
        currentUser.setCityId(entity.getDetailInfo().getCityId());
        currentUser.setCityName(entity.getDetailInfo().getCityName());
        currentUser.setFacultyName(entity.getDetailInfo().getFacultyName());
        currentUser.setSpecialtyName(entity.getDetailInfo().getSpecialtyName());
        currentUser.setGradeName(entity.getDetailInfo().getGradeName());
        currentUser.setClassName(entity.getDetailInfo().getClassName());
        currentUser.setSchoolName(entity.getDetailInfo().getSchoolName());
        currentUser.setFansUsersCount(entity.getFansUsersCount());
        currentUser.setFollowUsersCount(entity.getFollowUsersCount());
        currentUser.setRoleType(entity.getRoleType());
        currentUser.setResumeScore(entity.getResumeScore());
        currentUser.setResumeSendCount(entity.getResumeSendCount());
        currentUser.setInsuranceSwitch(entity.isInsurance_switch());
        currentUser.setAdviserId(entity.getDetailInfo().getAdviserId());
        currentUser.setTeacherLoginRoleType(entity.getTeacherLoginRoleType());
        currentUser.setStaffid(entity.getDetailInfo().getStaffid());
        UserSession.putUser(currentUser, "addPersonInfo");
    }

    /**
     * isLogin 为 false 时先调用接口，在回调中清除登录状态并跳转；
     * 否则直接在主线程清除登录状态并跳转
     *
     * @param tag 请求的tag
     */
    public static void refreshUserInfo(final Context context, RequestTag tag, boolean isLoading, final boolean isLogin) {
        if (isLogin) {
            // Posting to the main-thread handler lets callers on any thread trigger the toast and
            // the activity start.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    routeAfterLogout(context, isLogin);
                }
            });
        } else {
            // getUid is evaluated before onStart clears the session, so the request still carries
            // the current uid.
            UserInfoApi.fetchUserInfo(context, getUid(context), tag, isLoading, new ResultCallback<XybJavaResponseBean<Object>>() {
                @Override
                public void onStart() {
                    super.onStart();
                    // Logout routing runs in onStart, when the request begins, rather than when a
                    // response arrives, and onSuccess does nothing.
                    routeAfterLogout(context, isLogin);
                }

                @Override
                public void onSuccess(XybJavaResponseBean<Object> entity) {
                }
            });
        }
    }

    /**
     * Drops only memory state. Preferences and the database keep the login, so the next
     * getCurrentUser reloads the same user.
     */
    public static void clear() {
        currentUser = null;
        userCache.clear();
    }

    /**
     * For a teacher, a match on either the uid or the adviser id counts as the current user; for
     * others only the uid counts. A null id returns false without loading the user.
     */
    public static boolean isCurrentUser(Context context, String userID) {
        if (userID != null) {
            DbUser user = getCurrentUser(context);
            if (user != null) {
                if (user.isTeacher() && (userID.equals(user.getUid()) || userID.equals(user.getAdviserId()))) {
                    return true;
                } else if (userID.equals(user.getUid())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Bound to the main looper when the class loads, so refreshUserInfo can post to it from any
     * thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

}
