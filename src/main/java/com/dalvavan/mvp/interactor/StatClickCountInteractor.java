/*
 * Declares one call keyed by a single banner id string, returning a Subscription the caller can
 * unsubscribe.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface StatClickCountInteractor<T> {
    Subscription statClickCount(RequestCallBack<T> callBack, String bannerId);
}
