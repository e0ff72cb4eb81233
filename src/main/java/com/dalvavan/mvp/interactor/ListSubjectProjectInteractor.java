package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface ListSubjectProjectInteractor<T> {
    /**
     * subjectItemId is the only String argument; each call returns a Subscription.
     */
    Subscription getListSubjectProject(RequestCallBack<T> requestCallBack,String subjectItemId);
}
