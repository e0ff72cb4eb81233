/*
 * Declares one list request taking a RequestBody plus an int type passed separately from the body.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;
import rx.Subscription;

public interface FollowListInteractor<T> {
    Subscription getFollowList(RequestCallBack<T> callBack, RequestBody requestBody, int type);
}
