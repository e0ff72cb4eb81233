/*
 * Declares deleteComment and deleteQa. Each sends an OkHttp RequestBody rather than a String id
 * and returns a Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;

import rx.Subscription;

public interface DeleteQaInteractor<T> {
    Subscription deleteComment(RequestCallBack<T> requestCallBack, RequestBody requestBody);
    Subscription deleteQa(RequestCallBack<T> requestCallBack, RequestBody requestBody);
}
