package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface ProgressListInteractor<T> {
    /**
     * subjectId is the sole key; keep the Subscription to unsubscribe.
     */
    Subscription getProgressList(RequestCallBack<T> requestCallBack,String subjectId);
}
