/*
 * Declares two report calls that share one shape, a RequestCallBack of T plus a RequestBody, each
 * returning its own Subscription the caller can unsubscribe.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;
import rx.Subscription;

public interface ReportStarUserInteractor<T> {
    Subscription reportStarUser(RequestCallBack<T> callBack, RequestBody requestBody);
    Subscription reportContent(RequestCallBack<T> callBack, RequestBody requestBody);
}
