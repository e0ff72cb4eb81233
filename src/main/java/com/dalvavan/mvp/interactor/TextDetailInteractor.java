package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

/**
 * Fetches by formId; the result arrives through callBack, not the return value.
 */
public interface TextDetailInteractor<T> {
    Subscription getTextDetail(RequestCallBack<T> callBack, String formId);
}
