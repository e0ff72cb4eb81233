package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

/**
 * subjectId is passed as a String.
 */
public interface TreatmentListInteractor<T> {
    Subscription getTreatmentList(RequestCallBack<T> callBack, String subjectId);
}
