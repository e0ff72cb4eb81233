/*
 * Requests a total amount using a RequestBody; the callback receives the outcome.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;

import rx.Subscription;

public interface TotalAmountInteractor<T> {
    Subscription totalAmount(RequestCallBack<T> callBack, RequestBody requestBody);
}
