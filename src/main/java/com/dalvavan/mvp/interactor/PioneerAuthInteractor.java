package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

/**
 * Declares one call that takes only a callback typed by T and returns a Subscription.
 */
public interface PioneerAuthInteractor<T> {
    Subscription getPioneerAuth(RequestCallBack<T> requestCallBack);
}
