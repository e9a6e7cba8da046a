/*
 * Keeps one process-wide list of registered activities in opening order. Add and remove are
 * synchronized on the singleton, and activities that are lifecycle owners remove themselves on
 * ON_DESTROY. The finish methods loop over a copy from getActivities, so the live list can change
 * during the loop without breaking it.
 */
package com.dorvabex.manager;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 页面栈：记录已打开的 Activity，用于按类型关闭一组页面或退出到指定页面。
 * 页面在 onCreate 中 addActivity(this)，销毁时自动移出（非 LifecycleOwner 的页面需自己 removeActivity）。
 */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(final Activity activity) {
        // Duplicate adds are ignored, which also keeps a second destroy observer from being
        // attached to the same activity.
        if (activities.contains(activity)) {
            return;
        }
        activities.add(activity);
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // Without this, the list would keep destroyed lifecycle-owner activities
                        // and the finish methods would still visit them.
                        removeActivity(activity);
                    }
                }
            });
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭栈中属于这些类型的全部页面
     */
    public void finishActivities(Class<?>... classes) {
        List<Class<?>> targets = Arrays.asList(classes);
        for (Activity activity : getActivities()) {
            // Matching is by exact class, so subclasses of a listed type are not finished.
            if (targets.contains(activity.getClass())) {
                finish(activity);
            }
        }
    }

    /**
     * 关闭除该类型以外的全部页面
     */
    public void finishAllExcept(Class<?> keep) {
        for (Activity activity : getActivities()) {
            // Exact class comparison: an instance of a subclass of keep is finished too.
            if (activity.getClass() != keep) {
                finish(activity);
            }
        }
    }

    /**
     * 关闭全部页面并清空记录
     */
    public void clear() {
        for (Activity activity : getActivities()) {
            finish(activity);
        }
        // The list is emptied right away instead of waiting for each activity's destroy callback
        // to remove it.
        synchronized (this) {
            activities.clear();
        }
    }

    /**
     * 当前记录的页面（副本），按打开顺序
     */
    public synchronized ArrayList<Activity> getActivities() {
        return new ArrayList<>(activities);
    }

    private void finish(Activity activity) {
        // Activities that are already finishing are skipped, so finish is not requested twice.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
