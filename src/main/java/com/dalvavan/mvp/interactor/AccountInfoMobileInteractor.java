/*
 * Declares one request that takes a RequestCallBack of T and an OkHttp RequestBody and returns an
 * RxJava Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;
import rx.Subscription;

public interface AccountInfoMobileInteractor<T> {
    Subscription getAccountInfoMobile(RequestCallBack<T> callBack, RequestBody requestBody);
}
