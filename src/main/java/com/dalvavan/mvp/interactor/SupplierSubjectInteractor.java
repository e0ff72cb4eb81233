/*
 * Sends a supplier subject RequestBody; the result reaches the callback, not the return value.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;

import rx.Subscription;

public interface SupplierSubjectInteractor<T> {
    Subscription supplierSubject(RequestCallBack<T> callBack, RequestBody requestBody);
}
