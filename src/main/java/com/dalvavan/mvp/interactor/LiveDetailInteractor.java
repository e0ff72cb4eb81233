/*
 * Declares one lookup keyed by a single record id string, returning a Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface LiveDetailInteractor<T> {
    Subscription getLiveDetail(RequestCallBack<T> callBack, String recordId);
}
