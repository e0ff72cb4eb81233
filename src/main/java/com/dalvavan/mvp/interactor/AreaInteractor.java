/*
 * Declares one lookup taking a type string and an id string alongside the callback.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface AreaInteractor<T> {
    Subscription getArea(RequestCallBack<T> callBack, String type, String id);
}
