/*
 * Declares filterSelectData, which takes only a callback typed by T and returns a Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface FilterSelectDataInteractor<T> {
    Subscription filterSelectData(RequestCallBack<T> requestCallBack);
}
