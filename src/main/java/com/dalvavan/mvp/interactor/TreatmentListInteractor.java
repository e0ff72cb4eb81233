package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

/**
 * page is a String, not a number, so callers format it themselves.
 */
public interface TreatmentListInteractor<T> {
    Subscription getTreatmentList(RequestCallBack<T> callBack, String subjectId);
}
