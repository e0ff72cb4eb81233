package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface SubjectFileInteractor<T> {
    /**
     * Fetches by one String, subjectId; keep the Subscription to unsubscribe.
     */
    Subscription getSubjectFile(RequestCallBack<T> requestCallBack,String subjectId);
}
