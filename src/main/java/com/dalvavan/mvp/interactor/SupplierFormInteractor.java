/*
 * Fetches the supplier form without arguments; results reach the callback.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface SupplierFormInteractor<T> {
    Subscription getSupplierForm(RequestCallBack<T> callBack);
}
