/*
 * Declares one request whose result of type T reaches the given RequestCallBack.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface AcceptNormsInteractor<T> {
    Subscription acceptNorms(RequestCallBack<T> callBack);
}
