/*
 * Declares one list call with no inputs beyond the RequestCallBack of T, returning a Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface LiveListInteractor<T> {
    Subscription getLiveList(RequestCallBack<T> callBack);
}
