/*
 * Declares one lookup taking a type string and an app id string alongside the callback.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface DocConfigDetailInteractor<T> {
    Subscription getDocConfigDetail(RequestCallBack<T> callBack, String type, String appId);
}
