/*
 * Declares four calls with the same shape: a callback typed by T plus an OkHttp RequestBody, each
 * returning a Subscription that can be unsubscribed. Because all four signatures match, calling
 * the wrong one still compiles.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;

import rx.Subscription;

public interface DynamicListInteractor<T> {
    Subscription getDynamicList(RequestCallBack<T> requestCallBack,RequestBody requestBody);
    Subscription getDynamicListInStar(RequestCallBack<T> requestCallBack,RequestBody requestBody);
    Subscription qaZmList(RequestCallBack<T> requestCallBack, RequestBody requestBody);
    Subscription topicDetail(RequestCallBack<T> requestCallBack, RequestBody requestBody);
}
