/*
 * Contract for a video approval query that reports through a callback and returns a Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface VideoApproveQueryInteractor<T> {
    Subscription videoApproveQuery(RequestCallBack<T> callBack);
}
