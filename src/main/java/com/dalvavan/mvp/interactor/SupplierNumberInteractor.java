/*
 * Two RequestBody requests, getSupplierNumber and getListSubjectMangeNum, whose results reach
 * callbacks of the same type T.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;

import rx.Subscription;

public interface SupplierNumberInteractor<T> {
    Subscription getSupplierNumber(RequestCallBack<T> callBack, RequestBody requestBody);
    Subscription getListSubjectMangeNum(RequestCallBack<T> callBack, RequestBody requestBody);
}
