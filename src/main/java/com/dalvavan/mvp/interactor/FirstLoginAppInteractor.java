/*
 * Declares firstLoginApp, which takes a callback and a String accountId and returns a
 * Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface FirstLoginAppInteractor<T> {
    Subscription firstLoginApp(RequestCallBack<T> requestCallBack,String accountId);
}
