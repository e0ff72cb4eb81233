/*
 * Declares one call that takes a RequestCallBack of T and a RequestBody named groupId, and returns
 * a Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;
import rx.Subscription;

public interface HxGroupInteractor<T> {
    Subscription getHxGroup(RequestCallBack<T> callBack, RequestBody groupId);
}
