/*
 * Gives a reusable transformer that subscribes and unsubscribes on the io scheduler and delivers
 * results on the Android main thread, so request callbacks can update views. It is applied through
 * compose, as IntentionLocationView's fetchCity does.
 */
package com.tm.tmnetwork.utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 请求线程切换：在 io 线程请求，结果回到主线程
 */
public class TransformUtils {

    public static <T> Observable.Transformer<T, T> defaultSchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tObservable) {
                return tObservable.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
