/*
 * Offers two forms of the subject file list call: one keyed by the Strings subjectId and
 * projectId, whose order is unchecked, and one sending a RequestBody.
 */
package com.dalvavan.mvp.interactor;

import com.dalvavan.listener.RequestCallBack;

import okhttp3.RequestBody;

import rx.Subscription;

public interface SubjectFileListInteractor<T> {
    Subscription getSubjectFileList(RequestCallBack<T> requestCallBack, String subjectId, String projectId);
    Subscription getSubjectFileListPost(RequestCallBack<T> requestCallBack, RequestBody params);
}
