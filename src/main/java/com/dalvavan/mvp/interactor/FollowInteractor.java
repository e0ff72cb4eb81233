/*
 * Declares one call keyed by an account id string, returning a Subscription the caller can
 * unsubscribe.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface FollowInteractor<T> {
    Subscription follow(RequestCallBack<T> callBack, String accountId);
}
