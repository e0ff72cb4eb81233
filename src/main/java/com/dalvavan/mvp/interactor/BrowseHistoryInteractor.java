/*
 * Declares one request that takes a RequestCallBack of T and a RequestBody, and returns an RxJava
 * Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;
import rx.Subscription;

public interface BrowseHistoryInteractor<T> {
    Subscription getBrowseHistory(RequestCallBack<T> callBack, RequestBody body);
}
