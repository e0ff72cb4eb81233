/*
 * Declares commentPublish, which sends an OkHttp RequestBody with a callback typed by T and
 * returns a Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;

import rx.Subscription;

public interface CommentPublishInteractor<T> {
    Subscription commentPublish(RequestCallBack<T> requestCallBack,RequestBody requestBody);
}
