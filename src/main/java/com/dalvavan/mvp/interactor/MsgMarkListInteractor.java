/*
 * Declares one list lookup keyed by a single group id string, returning a Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface MsgMarkListInteractor<T> {
    Subscription getMsgMarkList(RequestCallBack<T> callBack, String hxGroupId);
}
