package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface EnrollRecorderInteractor<T> {
    /**
     * Looks up by one String, enrollRecordId; the Subscription allows unsubscribing.
     */
    Subscription getEnrollRecorder(RequestCallBack<T> requestCallBack, String enrollRecordId);
}
