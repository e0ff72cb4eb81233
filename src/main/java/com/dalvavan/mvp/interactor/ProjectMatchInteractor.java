/*
 * Declares one call keyed by two Strings, projectId and tabNo, whose order the compiler cannot
 * check.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface ProjectMatchInteractor<T> {
    Subscription getProjectMatch(RequestCallBack<T> requestCallBack,String projectId, String tabNo);
}
