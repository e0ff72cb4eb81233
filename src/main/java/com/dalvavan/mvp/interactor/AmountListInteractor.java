package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface AmountListInteractor<T> {
    /**
     * pioneerId and projectId are both Strings, so their order is unchecked.
     */
    Subscription amountList(RequestCallBack<T> requestCallBack, String pioneerId, String projectId);
}
