package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

/**
 * Declares getMaterialDescList, which takes only a callback typed by T and returns a Subscription.
 */
public interface MaterialDescListInteractor<T> {
    Subscription getMaterialDescList(RequestCallBack<T> requestCallBack);
}
