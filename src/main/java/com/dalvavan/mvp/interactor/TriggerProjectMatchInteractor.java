/*
 * Triggers a project match for one supplier user, subject and project, all given as strings.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import rx.Subscription;

public interface TriggerProjectMatchInteractor<T> {
    Subscription triggerProjectMatch(RequestCallBack<T> callBack, String supplierUserId, String subjectId, String projectId);
}
