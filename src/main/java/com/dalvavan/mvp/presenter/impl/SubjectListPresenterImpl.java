/*
 * Presenter that loads subject lists and passes a SubjectListEntity to SubjectListView. Two
 * request methods, a normal list and a shared list, both send a caller-built request body through
 * the same interactor with this presenter as the callback. Both therefore end in the one success
 * method and store their subscription in the same mSubscription field. beforeRequest registers
 * SubjectListEntity with the base presenter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.SubjectListEntity;
import com.dalvavan.mvp.interactor.SubjectListInteractor;
import com.dalvavan.mvp.interactor.impl.SubjectListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SubjectListView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SubjectListPresenterImpl extends BasePresenterImpl<SubjectListView, SubjectListEntity> {

    private final String API_TYPE = "listSubject";
    private SubjectListInteractor mSubjectListInteractorImpl;

    @Inject
    public SubjectListPresenterImpl(SubjectListInteractorImpl SubjectListInteractor) {
        mSubjectListInteractorImpl = SubjectListInteractor;
        // Both request methods keep this single request type; it is not changed per call.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(SubjectListEntity.class);
    }

    public void getSubjectList(RequestBody params) {
        // Overwrites mSubscription, so after a shareSubjectList call only the latest subscription
        // is held.
        mSubscription = mSubjectListInteractorImpl.getSubjectList(this, params);
    }

    public void shareSubjectList(RequestBody params) {
        // Goes through a different interactor method but reports through the same callback, so its
        // result also reaches getSubjectListCompleted.
        mSubscription = mSubjectListInteractorImpl.shareListSubject(this, params);
    }

    @Override
    public void success(SubjectListEntity subjectListEntity) {
        super.success(subjectListEntity);
        // Called for results of both getSubjectList and shareSubjectList, after the base success
        // handling.
        mView.getSubjectListCompleted(subjectListEntity);
    }
}
