/*
 * Declares three calls that share one shape, a RequestCallBack of T plus a RequestBody, each
 * returning its own Subscription; callers choose the operation by method, not by a field in the
 * body.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;
import rx.Subscription;

public interface FeatureInteractor<T> {
    Subscription feature(RequestCallBack<T> callBack, RequestBody requestBody);
    Subscription featureCancel(RequestCallBack<T> callBack, RequestBody requestBody);
    Subscription featureRemove(RequestCallBack<T> callBack, RequestBody requestBody);
}
