/*
 * Process-wide event bus. One lazily created instance wraps a serialized PublishSubject: post
 * pushes any object into it, and toObservable filters the stream by class.
 */
package com.dalvavan.utils;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线：post 发出的事件交给当时已订阅该类型的所有订阅者（不保留、不补发），在 post 的线程上回调。
 */
public class RxBus {

    private static volatile RxBus instance;

    /**
     * SerializedSubject lets post be called from several threads without overlapping onNext calls.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    private RxBus() {
    }

    public static RxBus getInstance() {
        // Double-checked locking. The volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 发送事件
     */
    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * 按类型订阅事件
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType also passes events whose class is a subclass of eventType.
        return bus.ofType(eventType);
    }

    /**
     * 取消订阅，可传 null
     */
    public static void cancelSubscription(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
