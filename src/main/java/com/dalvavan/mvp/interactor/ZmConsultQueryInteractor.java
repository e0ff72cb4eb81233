/*
 * Six RequestBody requests: a consult query, a consult, and creating and querying both supplier
 * and pioneer groups. Each returns an RxJava Subscription, with results sent to a callback of type
 * T.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;

import rx.Subscription;

public interface ZmConsultQueryInteractor<T> {

    Subscription zmConsultQuery(RequestCallBack<T> callBack, RequestBody requestBody);

    Subscription zmConsult(RequestCallBack<T> callBack, RequestBody requestBody);

    Subscription zmSupplierGroupCreate(RequestCallBack<T> callBack, RequestBody requestBody);

    Subscription zmPioneerGroupCreate(RequestCallBack<T> callBack, RequestBody requestBody);

    Subscription zmSupplierGroupQuery(RequestCallBack<T> callBack, RequestBody requestBody);

    Subscription zmPioneerGroupQuery(RequestCallBack<T> callBack, RequestBody requestBody);
}
