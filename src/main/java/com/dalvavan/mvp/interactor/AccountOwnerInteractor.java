package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface AccountOwnerInteractor<T> {
    /**
     * accountId is a String but roleType is an int; both are required.
     */
    Subscription getAccountOwner(RequestCallBack<T> requestCallBack,String accountId,int roleType);
}
