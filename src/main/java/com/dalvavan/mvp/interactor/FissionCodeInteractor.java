/*
 * Declares one lookup keyed by a single platform string, returning a Subscription the caller can
 * unsubscribe.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface FissionCodeInteractor<T> {
    Subscription getFissionCode(RequestCallBack<T> callBack, String platform);
}
