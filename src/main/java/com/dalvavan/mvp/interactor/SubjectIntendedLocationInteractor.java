/*
 * Declares getSubjectIntendedLocation, which takes a callback and a String subjectId and returns a
 * Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface SubjectIntendedLocationInteractor<T> {
    Subscription getSubjectIntendedLocation(RequestCallBack<T> requestCallBack,String subjectId);
}
