/*
 * Declares one update call that takes a RequestCallBack of T and a RequestBody, and returns a
 * Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;
import rx.Subscription;

public interface UpdateNickNameInteractor<T> {
    Subscription updateNickName(RequestCallBack<T> callBack, RequestBody body);
}
