package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface MdmDictInteractor<T> {
    /**
     * dcoOid is the only argument besides the callback; Subscription allows unsubscribing.
     */
    Subscription mdmDict(RequestCallBack<T> requestCallBack,String dcoOid);
}
