/*
 * Declares listSubjectItem and shareListSubjectItem, each taking only a callback typed by T and
 * returning a Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface ListSubjectItemInteractor<T> {
    Subscription listSubjectItem(RequestCallBack<T> requestCallBack);
    Subscription shareListSubjectItem(RequestCallBack<T> requestCallBack);
}
