package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface SubjectDetailInteractor<T> {
    /**
     * The lookup key is one String, subjectId; Subscription allows unsubscribing.
     */
    Subscription getSubjectDetail(RequestCallBack<T> requestCallBack,String subjectId);
}
