/*
 * Declares one lookup keyed by an account id string, returning a Subscription the caller can
 * unsubscribe.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface PersonInfoInteractor<T> {
    Subscription getPersonInfo(RequestCallBack<T> callBack, String accountId);
}
