/*
 * Declares one lookup keyed by a single id string, returning a Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface StarContentInteractor<T> {
    Subscription getStarContent(RequestCallBack<T> callBack, String id);
}
