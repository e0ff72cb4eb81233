/*
 * Declares one list lookup keyed by a single account id string, returning a Subscription the
 * caller can unsubscribe.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface SubjectListByEnrollInteractor<T> {
    Subscription getSubjectListByEnroll(RequestCallBack<T> callBack, String enrollAccountId);
}
