/*
 * Sends a RequestBody updating a matched project; the outcome reaches the callback as T.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;

import rx.Subscription;

public interface UpdateMatchProjectInteractor<T> {
    Subscription updateMatchProject(RequestCallBack<T> callBack, RequestBody requestBody);
}
