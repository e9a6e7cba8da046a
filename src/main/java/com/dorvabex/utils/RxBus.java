/*
 * Keeps a map from tag to a list of subjects, one per register call, guarded by the instance lock.
 * register creates a serialized PublishSubject for each caller. post takes a snapshot of the list
 * under the lock and emits outside it. unregister removes a subject, completes it, and drops the
 * tag once its list is empty. Because each subject is a PublishSubject, events posted before a
 * subscriber subscribes are not replayed to it.
 */
package com.dorvabex.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线：按字符串标签分发事件。
 * 页面用 register(tag) 拿到一个 Observable 订阅，post(tag, event) 把事件同步交给该标签下的每个订阅者，
 * 页面销毁时用 unregister(tag, observable) 按同一标签退订。
 */
public class RxBus {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile RxBus instance;

    private final Map<String, List<Subject<Object, Object>>> subjects = new HashMap<>();

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public static RxBus getDefault() {
        return getInstance();
    }

    public static RxBus get() {
        return getInstance();
    }

    /**
     * 注册标签，返回该标签的事件流
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> register(String tag) {
        List<Subject<Object, Object>> list = subjects.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            subjects.put(tag, list);
        }
        // SerializedSubject keeps onNext calls in order when post runs on several threads at once.
        Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());
        list.add(subject);
        // The double cast through Observable<?> returns the untyped subject as Observable<T>; a
        // wrong T only fails when the subscriber uses the event.
        return (Observable<T>) (Observable<?>) subject;
    }

    public <T> Observable<T> toObservable(String tag) {
        return register(tag);
    }

    /**
     * 取消订阅：移除 register 返回的事件流，之后 post 不再送达它
     */
    public synchronized void unregister(String tag, Observable<?> observable) {
        List<Subject<Object, Object>> list = subjects.get(tag);
        if (list != null && observable != null) {
            // The observable must be the same object that register returned; any other object
            // leaves the list unchanged.
            list.remove(observable);
            if (observable instanceof Subject) {
                ((Subject<?, ?>) observable).onCompleted();
            }
            if (list.isEmpty()) {
                subjects.remove(tag);
            }
        }
    }

    public void removeObservable(String tag, Observable<?> observable) {
        unregister(tag, observable);
    }

    /**
     * 发送事件给该标签下的全部订阅者
     */
    public void post(String tag, Object event) {
        List<Subject<Object, Object>> receivers;
        synchronized (this) {
            List<Subject<Object, Object>> list = subjects.get(tag);
            if (list == null) {
                return;
            }
            // 复制一份再分发，订阅者在回调里注册或退订不影响本次分发
            receivers = new ArrayList<>(list);
        }
        // onNext runs outside the lock, so a subscriber that posts again or registers from its
        // callback does not deadlock on this bus.
        for (Subject<Object, Object> subject : receivers) {
            subject.onNext(event);
        }
    }
}
