/*
 * Declares a pair of calls with identical shape, a RequestCallBack of T plus a RequestBody, each
 * returning its own Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;
import rx.Subscription;

public interface PersonTopInteractor<T> {
    Subscription personTop(RequestCallBack<T> callBack, RequestBody body);
    Subscription cancelPersonTop(RequestCallBack<T> callBack, RequestBody body);
}
