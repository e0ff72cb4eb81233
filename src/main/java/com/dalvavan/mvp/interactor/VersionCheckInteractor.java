/*
 * Declares two calls with no inputs beyond the RequestCallBack of T; the caller picks one by
 * method, and each returns its own Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface VersionCheckInteractor<T> {
    Subscription productCheckVersion(RequestCallBack<T> callBack);
    Subscription testCheckVersion(RequestCallBack<T> callBack);
}
