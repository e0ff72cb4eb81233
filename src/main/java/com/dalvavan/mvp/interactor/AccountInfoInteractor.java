/*
 * Declares two calls returning an RxJava Subscription: one takes only a callback, the other also
 * takes a String id.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface AccountInfoInteractor<T> {
    Subscription getAccountInfo(RequestCallBack<T> requestCallBack);
    Subscription getAccountById(RequestCallBack<T> requestCallBack,String id);
}
