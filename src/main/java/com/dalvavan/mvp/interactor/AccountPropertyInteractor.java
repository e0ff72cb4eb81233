/*
 * Declares one lookup keyed by an account id string, returning a Subscription for the caller to
 * hold.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface AccountPropertyInteractor<T> {
    Subscription getAccountProperty(RequestCallBack<T> callBack, String accountId);
}
