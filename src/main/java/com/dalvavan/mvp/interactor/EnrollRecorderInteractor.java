package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface EnrollRecorderInteractor<T> {
    /**
     * Looks up by one String, subjectTrialPlanid; the Subscription allows unsubscribing.
     */
    Subscription getEnrollRecorder(RequestCallBack<T> requestCallBack, String subjectTrialPlanid);
}
