/*
 * Declares getProjectList and getMatchProjectList. Both take the same RequestBody params, so only
 * the method chosen tells them apart.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;

import rx.Subscription;

public interface ProjectListInteractor<T> {
    Subscription getProjectList(RequestCallBack<T> requestCallBack, RequestBody params);
    Subscription getMatchProjectList(RequestCallBack<T> requestCallBack, RequestBody params);
}
