/*
 * Fetches a virtual subject from a RequestBody; results arrive through the callback as T.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;

import rx.Subscription;

public interface VirtualSubjectInteractor<T> {
    Subscription getVirtualSubject(RequestCallBack<T> callBack, RequestBody requestBody);
}
