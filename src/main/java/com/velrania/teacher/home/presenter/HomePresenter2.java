/*
 * Drives the teacher home tab by loading banners and the work list into a WorkView, and by showing
 * at most one start-up ad dialog per refresh from an ad list cached per user in a file. On
 * construction, the status of a logged-in user is fetched. A true status adds a fixed ad once per
 * uid, with a jump link to a login page carrying the teacher's name and school, and then calls
 * refresh. refresh runs on a TaskExecutor thread and filters and picks an ad using counters kept
 * in SpUtils and in the cached file. It hands the pick to the handler, which opens an AdDialog on
 * the handler's looper thread.
 */
package com.velrania.teacher.home.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.dorvabex.utils.SpUtils;
import com.dorvabex.utils.StringUtils;
import com.dorvabex.utils.DateUtils;
import com.dorvabex.utils.FileUtils;
import com.velrania.teacher.base.ResultCallback;
import com.velrania.teacher.base.XybJavaResponseBean;
import com.velrania.teacher.api.UserStatusRequest;
import com.velrania.teacher.api.BannerListRequest;
import com.velrania.teacher.api.WorkListApi;
import com.velrania.teacher.presenter.contract.MainTabView;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.config.ConfigKeys;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.module.common.entity.Id8NameVO;
import com.velrania.teacher.module.home.entity.BannerInfo;
import com.velrania.teacher.module.home.entity.StartAdNewBean;
import com.velrania.teacher.module.home.entity.StartAdNewSaveBean;
import com.velrania.teacher.module.home.entity.WorkBean;
import com.velrania.teacher.module.home.ui.WorkView;
import com.velrania.teacher.module.home.weight.AdDialog;
import com.velrania.teacher.module.login.utils.LoginPreferences;
import com.dorvabex.executor.TaskExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class HomePresenter2 implements MainTabView {

    /**
     * Message code that refresh uses to ask the handler to open an AdDialog for the ad in msg.obj.
     */
    private static final int MSG_SHOW_AD        = 1;
    private              Activity activity;
    private              WorkView homeView;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that creates the presenter; refresh sends to it from a background thread so the dialog is
     * created on that looper's thread instead.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SHOW_AD:
                    showAdDialog(msg);
                    break;
            }
        }
    };

    /**
     * initStartAd only starts an asynchronous request, so homeView.init() runs without waiting for
     * its result.
     */
    public HomePresenter2(Activity activity, WorkView homeView) {
        this.activity = activity;
        this.homeView = homeView;
        initStartAd();
        homeView.init();
    }

    private void initStartAd() {
        if (UserSession.isLoggedIn(activity)) {//有账号登录才判断
            // Nothing happens unless the request returns code 200 with data equal to Boolean.TRUE;
            // a null or false result skips both the ad insert and refresh.
            UserStatusRequest.fetchUserStatus(activity, homeView, false, new ResultCallback<XybJavaResponseBean<Boolean>>() {
                @Override
                public void onSuccess(XybJavaResponseBean<Boolean> response) {
                    if (response.getCode() == 200) {
                        Boolean data = response.getData();
                        if (Boolean.TRUE.equals(data)) {
                            // The flag is per uid and defaults to true, so each account gets the
                            // fixed ad added only once.
                            String firstLoadKey = UserSession.getUid(activity) + "IS_FRIST_LOAD_SCHOOL_JOIN";
                            Boolean isFristLoad = SpUtils.get(activity, ConfigKeys.appConfigKey, firstLoadKey, true);//默认true
                            if (isFristLoad) {//第一次才加入
                                String startAdSaveKey = UserSession.getUid(activity) + "START_AD_INFO_NEW";
                                StartAdNewSaveBean startAdSaveBean = (StartAdNewSaveBean)
                                        FileUtils.readObject(new File(FileUtils.getDir(activity), startAdSaveKey));
                                // The fixed ad may be shown three times in total and once per day;
                                // its url is a non-empty string, so the empty-url filter in
                                // refresh keeps it.
                                int defaultShowNum = 3;//默认展示次数
                                StartAdNewBean adBean = new StartAdNewBean();
                                adBean.setId("9999999");
                                adBean.setUrl("无图片");
                                adBean.setJumpType(2);
                                adBean.setShowNum(defaultShowNum);
                                adBean.setTodayShowNum(1);
                                String school = LoginPreferences.getLoginTeacherSchool(activity);
                                // selectSchool stays an empty string when no school name is
                                // stored; otherwise it is the school id and name serialized by
                                // Gson.
                                String json = "";
                                if (StringUtils.isNotEmpty(school)) {
                                    Id8NameVO id8NameVO = new Id8NameVO();
                                    id8NameVO.setId(LoginPreferences.getLoginTeacherSchoolId(activity));
                                    id8NameVO.setName(school);
                                    json = new Gson().toJson(id8NameVO);
                                }
                                adBean.setJumpLink("/pages/login/login/login?teacheraccount="+LoginPreferences.getLoginTeacherName(activity)+"&selectSchool="+ json +"&identity=2");
                                // A missing file, or a saved bean with a null list, starts a new
                                // list; otherwise the ad is appended to the cached ads.
                                if (startAdSaveBean == null) {
                                    startAdSaveBean = new StartAdNewSaveBean();
                                    List<StartAdNewBean> adList = new ArrayList<>();
                                    adList.add(adBean);
                                    startAdSaveBean.setAdList(adList);
                                } else {
                                    List<StartAdNewBean> adList = startAdSaveBean.getAdList();
                                    if (adList == null) {
                                        adList = new ArrayList<>();
                                    }
                                    adList.add(adBean);
                                    startAdSaveBean.setAdList(adList);
                                }
                                // Clearing the flag is what makes the block above run only once
                                // per uid.
                                SpUtils.put(activity, ConfigKeys.appConfigKey, firstLoadKey, false);
                                FileUtils.writeObject(startAdSaveBean, new File(FileUtils.getDir(activity), startAdSaveKey));
                            }
                            // Called whenever the status is true, even when the ad was added on an
                            // earlier start, so cached ads can still be shown.
                            refresh();
                        }
                    }
                }
            });
        }
    }

    //获取banner
    @Override
    public void onRefreshDone() {
        // A non-200 code or null data leaves the banners unchanged and tells the user nothing.
        BannerListRequest.getBannerList(activity, homeView, false, new ResultCallback<XybJavaResponseBean<List<BannerInfo>>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<List<BannerInfo>> response) {
                if (response.getCode() == 200 && response.getData() != null) {
                    homeView.showBanners(response.getData());
                }
            }
        });
    }

    //获取work list
    @Override
    public void setLoading(boolean isLoading) {
        // A non-200 response shows an error toast, while a 200 with null data is ignored.
        WorkListApi.getWorkList(activity, homeView, isLoading, new ResultCallback<XybJavaResponseBean<List<WorkBean>>>() {
            @Override
            public void onSuccess(XybJavaResponseBean<List<WorkBean>> response) {
                if (response.getCode() != 200) {
                    UiHelper.showErrorToast(activity, response);
                } else if (response.getData() != null) {
                    homeView.showWorks(response.getData());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // stopRefresh is called as soon as the request starts, before any result arrives.
                homeView.stopRefresh();
            }
        });
    }

    /**
     * 从缓存的广告中选出一个展示
     */
    @Override
    public void refresh() {
        // File and preference work runs off the calling thread; only the chosen ad goes back
        // through the handler.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String startAdSaveKey = UserSession.getUid(activity) + "START_AD_INFO_NEW";
                StartAdNewSaveBean startAdSaveBean = (StartAdNewSaveBean) FileUtils.readObject(new File(FileUtils.getDir(activity), startAdSaveKey));
                if (startAdSaveBean != null) {// 广告数据列表
                    // The flag keyed by today's date plus uid makes the reset below run once per
                    // day per user, zeroing the cycle count and every ad's count for today.
                    String todayKey = DateUtils.format(new Date(), "yyyy-MM-dd") + UserSession.getUid(activity);
                    Boolean result = SpUtils.get(activity, ConfigKeys.appConfigKey, todayKey, false);
                    List<StartAdNewBean> adList = startAdSaveBean.getAdList();
                    if (!result) {
                        startAdSaveBean.setToDayCycleNum(0);//今日已经循环次数
                        if (adList != null && adList.size() > 0) {
                            for (StartAdNewBean adBean : adList) {
                                adBean.setMyTodayShowNum(0);//今日已展示的广告次数
                            }
                        }
                        SpUtils.put(activity, ConfigKeys.appConfigKey, todayKey, true);//当日的key
                    }
                    // 如果广告列表不为空
                    if (adList != null && adList.size() > 0) {
                        // An ad is dropped for good when its url is empty, or when showNum is
                        // non-zero and the stored total under uid+id+"showNum" has reached it;
                        // showNum 0 means no total limit. For example, showNum 3 with a stored
                        // total of 3 is removed.
                        List<StartAdNewBean> removeList = new ArrayList<>();//移除列表
                        // 从广告数据列表中移除url为空或者超过展示次数的广告
                        for (StartAdNewBean bean : adList) {
                            if (StringUtils.isEmpty(bean.getUrl())) {//图片为空直接移除
                                removeList.add(bean);
                            } else {//有图片
                                int showNum = bean.getShowNum();//要展示次数
                                String showNumKey = UserSession.getUid(activity) + bean.getId() + "showNum";
                                int configShowNum = SpUtils.get(activity, ConfigKeys.appConfigKey, showNumKey, 0);//以已经展示次数
                                if (showNum != 0 && configShowNum >= showNum) {//大于等于展示次数
                                    removeList.add(bean);
                                }
                            }
                        }
                        if (removeList != null && removeList.size() > 0) {
                            adList.removeAll(removeList);
                        }
                        //未移除的列表
                        List<StartAdNewBean> adListTemp = new ArrayList<>(adList);
                        // adListTemp shares the ad objects with adList, so today counts changed on
                        // the pick are saved with adList. An ad stays a candidate only if it was
                        // shown fewer times today than todayShowNum and at most toDayCycleNum
                        // times, which spreads shows out in rounds.
                        if (adList.size() > 0) {
                            //进一步处理当前已展示次数
                            int toDayCycleNum = startAdSaveBean.getToDayCycleNum();//获取循环次数
                            removeList = new ArrayList<>();
                            for (StartAdNewBean bean : adListTemp) {
                                int myTodayShowNum = bean.getMyTodayShowNum();
                                if (myTodayShowNum < bean.getTodayShowNum() && myTodayShowNum <= toDayCycleNum) {//不移除
                                    continue;
                                }
                                removeList.add(bean);
                            }
                            if (removeList != null && removeList.size() > 0) {
                                adListTemp.removeAll(removeList);
                            }
                        }
                        // Example: ads A and B have todayShowNum 2 and cycle 0. On the first
                        // refresh both qualify, A is picked and goes to 1. On the second only B
                        // qualifies (1 > 0), so listSize is 1, B goes to 1 and the cycle becomes
                        // 1. On the third both qualify again.
                        if (adListTemp.size() > 0) {
                            int listSize = adListTemp.size();
                            int index = new Random().nextInt(listSize);
                            StartAdNewBean bean = adListTemp.get(index);
                            //展示广告对象
                            Message message = new Message();
                            message.what = MSG_SHOW_AD;
                            message.obj = bean;
                            // The counters below are updated when the message is sent, not when
                            // the dialog appears.
                            handler.sendMessage(message);
                            //修改总展示次数
                            String showNumKey = UserSession.getUid(activity) + bean.getId() + "showNum";
                            //以已经展示次数
                            int configShowNum = SpUtils.get(activity, ConfigKeys.appConfigKey, showNumKey, 0);
                            // This total is kept across days and is what the showNum filter above
                            // compares against.
                            configShowNum++;
                            SpUtils.put(activity, ConfigKeys.appConfigKey, showNumKey, configShowNum);
                            //修改今日展示次数
                            bean.setMyTodayShowNum(bean.getMyTodayShowNum() + 1);
                            //修改次数轮回
                            int toDayCycleNum = startAdSaveBean.getToDayCycleNum();//获取循环次数
                            // The round advances only when a single candidate was left.
                            if (listSize == 1) {//如果数组是1则修改循环次数
                                toDayCycleNum++;
                                startAdSaveBean.setToDayCycleNum(toDayCycleNum);
                            }
                        }
                        // When every ad was filtered out, the file is overwritten with null so
                        // that later reads find no list; otherwise the trimmed list with updated
                        // counts is written back.
                        if (adList.size() == 0) {
                            StartAdNewSaveBean beanTemp = null;
                            FileUtils.writeObject(beanTemp, new File(FileUtils.getDir(activity), startAdSaveKey));//清除掉缓存
                        } else {
                            FileUtils.writeObject(startAdSaveBean, new File(FileUtils.getDir(activity), startAdSaveKey));//重新保存广告记录
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs on the handler's thread; msg.obj is the StartAdNewBean chosen by refresh.
     */
    private void showAdDialog(Message msg) {
        StartAdNewBean adBean = (StartAdNewBean) msg.obj;
        AdDialog dialog = new AdDialog(activity, adBean);
        dialog.show();
    }
}
