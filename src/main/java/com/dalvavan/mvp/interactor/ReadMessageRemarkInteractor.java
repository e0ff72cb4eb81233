/*
 * Declares one call with no inputs beyond the RequestCallBack of T, returning a Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface ReadMessageRemarkInteractor<T> {
    Subscription readMessageRemark(RequestCallBack<T> callBack);
}
