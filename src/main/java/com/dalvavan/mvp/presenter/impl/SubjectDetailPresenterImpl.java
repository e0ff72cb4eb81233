/*
 * Loads details for one subject id through the injected interactor, under the request type
 * "subjectDetailAndProject", and delivers the SubjectDetailEntity to SubjectDetailView.
 * getSubjectDetail starts the call with this presenter as the callback. success lets the base
 * class handle the entity before calling getSubjectDetailCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.SubjectDetailEntity;
import com.dalvavan.mvp.interactor.SubjectDetailInteractor;
import com.dalvavan.mvp.interactor.impl.SubjectDetailInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SubjectDetailView;

import javax.inject.Inject;

public class SubjectDetailPresenterImpl extends BasePresenterImpl<SubjectDetailView, SubjectDetailEntity> {
    private SubjectDetailInteractor mSubjectDetailInteractorImpl;
    private final String API_TYPE = "subjectDetailAndProject";

    @Inject
    public SubjectDetailPresenterImpl(SubjectDetailInteractorImpl SubjectDetailInteractor) {
        mSubjectDetailInteractorImpl = SubjectDetailInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // SubjectDetailEntity.class matches the presenter's result type parameter.
        super.beforeRequest(SubjectDetailEntity.class);

    }

    public void getSubjectDetail(String subjectId) {
        mSubscription = mSubjectDetailInteractorImpl.getSubjectDetail(this,subjectId);
    }


    @Override
    public void success(SubjectDetailEntity data) {
        super.success(data);
        mView.getSubjectDetailCompleted(data);

    }

}
