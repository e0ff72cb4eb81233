/*
 * Contract for fetching a project list from a request body, with results sent to a callback.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;
import rx.Subscription;

public interface ZmProjectListInteractor<T> {
    Subscription getZmProjectList(RequestCallBack<T> callBack, RequestBody body);
}
