/*
 * Declares one list request that takes a RequestCallBack of T and a RequestBody, and returns a
 * Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;
import rx.Subscription;

public interface RemarkListInteractor<T> {
    Subscription getRemarkList(RequestCallBack<T> callBack, RequestBody requestBody);
}
