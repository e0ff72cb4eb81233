/*
 * Declares one call with no inputs beyond the RequestCallBack of T, returning an RxJava
 * Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface GetAccountPreferenceInteractor<T> {
    Subscription getAccountPreference(RequestCallBack<T> callBack);
}
