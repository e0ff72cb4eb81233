/*
 * Declares one call that takes a RequestCallBack of T and a RequestBody named accountIds, and
 * returns an RxJava Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;
import rx.Subscription;

public interface HuanXingAccountInteractor<T> {
    Subscription getHuanXinAccount(RequestCallBack<T> callBack, RequestBody accountIds);
}
