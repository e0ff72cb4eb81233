/*
 * Declares matchProject, which takes a callback and a String id and returns a Subscription.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface MatchProjectInteractor<T> {
    Subscription matchProject(RequestCallBack<T> requestCallBack,String id);
}
