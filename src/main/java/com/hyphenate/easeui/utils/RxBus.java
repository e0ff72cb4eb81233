/*
 * A process-wide event bus. One lazily created instance wraps a publish subject: post pushes an
 * event into it, and toObservable hands out a stream filtered by class. A subscriber therefore
 * sees only events posted after it subscribes.
 */
package com.hyphenate.easeui.utils;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 聊天模块的事件总线：post 的事件交给订阅了该类型的观察者，在 post 的线程上执行
 */
public class RxBus {

    private static volatile RxBus instance;
    /**
     * The serialized wrapper makes posts from several threads reach subscribers one at a time.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from creating two buses.
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    public static void cancelSubscription(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
