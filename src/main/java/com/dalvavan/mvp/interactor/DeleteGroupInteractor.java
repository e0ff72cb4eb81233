/*
 * Declares one call keyed by a single group id string, returning a Subscription the caller can
 * unsubscribe.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface DeleteGroupInteractor<T> {
    Subscription deleteGroup(RequestCallBack<T> callBack, String hxGroupId);
}
