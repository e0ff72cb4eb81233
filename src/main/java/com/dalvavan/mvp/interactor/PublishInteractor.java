/*
 * Declares publish and edit with identical signatures: a callback typed by T and an OkHttp
 * RequestBody, each returning a Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;

import rx.Subscription;

public interface PublishInteractor<T> {
    Subscription publish(RequestCallBack<T> requestCallBack,RequestBody requestBody);
    Subscription edit(RequestCallBack<T> requestCallBack,RequestBody requestBody);
}
