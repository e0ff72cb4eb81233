/*
 * Presenter that requests the subject list for a given enrollAccountId through its interactor and
 * passes the reply to its view. The constructor fixes the request tag, beforeRequest gives the
 * base presenter the SubjectListByEnrollEntity class, getSubjectListByEnroll starts the call and
 * keeps its subscription, and success hands the entity on.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.SubjectListByEnrollEntity;
import com.dalvavan.mvp.interactor.SubjectListByEnrollInteractor;
import com.dalvavan.mvp.interactor.impl.SubjectListByEnrollInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SubjectListByEnrollView;

import javax.inject.Inject;

public class SubjectListByEnrollPresenterImpl extends BasePresenterImpl<SubjectListByEnrollView, SubjectListByEnrollEntity> {

    /**
     * Request tag; the constructor copies it into the inherited reqType.
     */
    private final String API_TYPE = "subjectListByEnrollAccountId";
    private SubjectListByEnrollInteractor mSubjectListByEnrollInteractorImpl;

    @Inject
    public SubjectListByEnrollPresenterImpl(SubjectListByEnrollInteractorImpl SubjectListByEnrollInteractor) {
        mSubjectListByEnrollInteractorImpl = SubjectListByEnrollInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(SubjectListByEnrollEntity.class);
    }

    public void getSubjectListByEnroll(String enrollAccountId) {
        // The returned subscription replaces any earlier one held in mSubscription.
        mSubscription = mSubjectListByEnrollInteractorImpl.getSubjectListByEnroll(this, enrollAccountId);
    }

    @Override
    public void success(SubjectListByEnrollEntity data) {
        // Base handling runs first, then the view gets the same entity.
        super.success(data);
        mView.getSubjectListByEnrollCompleted(data);
    }
}
