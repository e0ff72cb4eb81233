package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface SubjectMatchDetailInteractor<T> {
    /**
     * The lookup key is one String, id; Subscription allows unsubscribing.
     */
    Subscription getSubjectMatchDetail(RequestCallBack<T> requestCallBack,String id);
}
