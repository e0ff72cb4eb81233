/*
 * Declares queryBaseSubject, which takes a callback and a String subjectid and returns a
 * Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface QueryBaseSubjectInteractor<T> {
    Subscription queryBaseSubject(RequestCallBack<T> requestCallBack, String subjectid);
}
