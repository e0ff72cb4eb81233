/*
 * Declares one call that takes a RequestCallBack of T and a RequestBody named json, and returns a
 * Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;
import rx.Subscription;

public interface AllCategoryInteractor<T> {
    Subscription getAllCategory(RequestCallBack<T> callBack, RequestBody json);
}
