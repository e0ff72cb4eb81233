package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

/**
 * Declares two calls, each keyed by one String (accountId in one, id in the other), and each
 * returns a Subscription.
 */
public interface PioneerAccountInfoInteractor<T> {
    Subscription getPioneerAccountInfo(RequestCallBack<T> requestCallBack,String accountId);
    Subscription getPioneerDetail(RequestCallBack<T> requestCallBack,String id);
}
