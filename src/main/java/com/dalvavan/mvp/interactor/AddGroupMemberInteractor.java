/*
 * Declares one call that takes a RequestCallBack of T and a single group id string, and returns a
 * Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface AddGroupMemberInteractor<T> {
    Subscription addGroupMember(RequestCallBack<T> callBack, String hxGroupId);
}
