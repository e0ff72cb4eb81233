/*
 * Timers built on RxJava whose callbacks run on the Android main thread. delayWithResult fires
 * once after a delay, interval fires repeatedly, and delay is delayWithResult with the
 * subscription thrown away. A null callback lets the timer tick with no effect.
 */
package com.dalvavan.utils;

import com.dalvavan.listener.TimerCallback;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 定时器，回调都在主线程。需要中途取消的用 delayWithResult / interval 返回的 Subscription（RxBus.cancelSubscription）。
 */
public class TimerUtils {

    /**
     * 延时 milliseconds 毫秒后回调一次
     */
    public static void delay(long milliseconds, TimerCallback callback) {
        // The subscription is discarded, so this delay cannot be cancelled.
        delayWithResult(milliseconds, callback);
    }

    /**
     * 延时 milliseconds 毫秒后回调一次，返回可取消的订阅
     */
    public static Subscription delayWithResult(long milliseconds, final TimerCallback callback) {
        // Observable.timer counts on the computation scheduler. observeOn then moves to the main
        // thread before the callback runs.
        return Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (callback != null) {
                            callback.onTimerEnd();
                        }
                    }
                });
    }

    /**
     * 每隔 milliseconds 毫秒回调一次（第一次在一个周期之后），直到取消订阅
     */
    public static Subscription interval(long milliseconds, final TimerCallback callback) {
        // The initial delay equals the period, so with 1000 ms the ticks arrive at about 1 s, 2 s,
        // 3 s and so on.
        return Observable.interval(milliseconds, milliseconds, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (callback != null) {
                            callback.onTimerEnd();
                        }
                    }
                });
    }
}
