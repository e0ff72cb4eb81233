/*
 * Declares two calls with the same shape, a RequestCallBack of T plus a RequestBody, so one
 * implementation can share request plumbing between them.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;
import rx.Subscription;

public interface AllStarInteractor<T> {
    Subscription getAllStar(RequestCallBack<T> callBack, RequestBody json);
    Subscription getUserStar(RequestCallBack<T> callBack, RequestBody json);
}
