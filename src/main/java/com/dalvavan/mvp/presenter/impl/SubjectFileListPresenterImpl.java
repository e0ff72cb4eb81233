/*
 * Lists the files for a subject, either by subject and project ids or by a posted project-id
 * request body, through the injected interactor. Both request methods pass this presenter as the
 * callback and store their subscription in the same mSubscription field. Replies arrive as
 * SubjectFileListEntity and reach SubjectFileListView through getSubjectFileListCompleted after
 * the base success handling.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.SubjectFileListEntity;
import com.dalvavan.mvp.interactor.SubjectFileListInteractor;
import com.dalvavan.mvp.interactor.impl.SubjectFileListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SubjectFileListView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SubjectFileListPresenterImpl extends BasePresenterImpl<SubjectFileListView, SubjectFileListEntity> {
    private SubjectFileListInteractor mSubjectFileListInteractorImpl;
    private final String API_TYPE = "subjectFileList";

    @Inject
    public SubjectFileListPresenterImpl(SubjectFileListInteractorImpl SubjectFileListInteractor) {
        mSubjectFileListInteractorImpl = SubjectFileListInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest(String tag) {

        // Passes SubjectFileListEntity.class, matching the presenter's result type parameter.
        super.beforeRequest(SubjectFileListEntity.class);
    }

    public void getSubjectFileList(String subjectId, String projectId) {

        // GET-style variant taking two id strings. It shares mSubscription with the post variant,
        // so the later call replaces the stored subscription.
        mSubscription = mSubjectFileListInteractorImpl.getSubjectFileList(this, subjectId,projectId);
    }

    public void getSubjectFileListPost(RequestBody projIdRb) {

        // Body-based variant. Its result goes through the same success path and view callback as
        // the id-based call.
        mSubscription = mSubjectFileListInteractorImpl.getSubjectFileListPost(this, projIdRb);
    }


    @Override
    public void success(SubjectFileListEntity data) {
        super.success(data);
        mView.getSubjectFileListCompleted(data);

    }


}
