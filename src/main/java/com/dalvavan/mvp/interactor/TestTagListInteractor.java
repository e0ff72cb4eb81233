package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

/**
 * type is passed as a String.
 */
public interface TestTagListInteractor<T> {
    Subscription getTestTagList(RequestCallBack<T> callBack, String type);
}
