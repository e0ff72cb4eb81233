/*
 * Declares one call keyed by a single id string, returning a Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface StarJoinInteractor<T> {
    Subscription starJoin(RequestCallBack<T> callBack, String starBodyId);
}
