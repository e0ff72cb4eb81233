package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

/**
 * Declares getPioneerGroupAuth, which takes only a callback typed by T and returns a Subscription.
 */
public interface PioneerGroupAuthInteractor<T> {
    Subscription getPioneerGroupAuth(RequestCallBack<T> requestCallBack);
}
