/*
 * Declares one lookup that takes a RequestCallBack of T and two plain string identifiers, and
 * returns a Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface AccountInfoUnionIdInteractor<T> {
    Subscription getAccountInfoByUnionId(RequestCallBack<T> callBack, String unionId, String targetAppId);
}
