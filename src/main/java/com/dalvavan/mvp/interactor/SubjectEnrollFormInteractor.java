package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

/**
 * Declares getSubjectEnrollForm, which takes only a callback typed by T and returns a
 * Subscription.
 */
public interface SubjectEnrollFormInteractor<T> {
    Subscription getSubjectEnrollForm(RequestCallBack<T> requestCallBack);
}
