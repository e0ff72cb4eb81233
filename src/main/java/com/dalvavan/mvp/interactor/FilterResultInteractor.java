/*
 * Declares filterResult, which takes only a callback typed by T and returns a Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface FilterResultInteractor<T> {
    Subscription filterResult(RequestCallBack<T> requestCallBack);

}
