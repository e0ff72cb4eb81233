package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

/**
 * Sends both supplierId and projectId; the returned Subscription cancels the request.
 */
public interface SupplierAmountInteractor<T> {
    Subscription getSupplierAmount(RequestCallBack<T> callBack, String supplierId, String projectId);
}
