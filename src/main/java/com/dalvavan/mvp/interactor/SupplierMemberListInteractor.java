/*
 * Fetches a supplier's member list using a RequestBody; results arrive through the callback.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;

import rx.Subscription;

public interface SupplierMemberListInteractor<T> {
    Subscription getSupplierMemberList(RequestCallBack<T> callBack, RequestBody requestBody);
}
