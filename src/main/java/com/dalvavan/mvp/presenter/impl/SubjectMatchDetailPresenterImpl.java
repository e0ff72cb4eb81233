/*
 * Presenter that fetches match detail for a subject by oid and hands the SubjectMatchDetailEntity
 * to SubjectMatchDetailView. Unlike its siblings, the constructor takes the interactor interface
 * rather than a concrete class, so Dagger must be able to provide that interface. beforeRequest
 * registers the entity class, and the request method starts the call with this presenter as its
 * callback.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.SubjectMatchDetailEntity;
import com.dalvavan.mvp.interactor.SubjectMatchDetailInteractor;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SubjectMatchDetailView;

import javax.inject.Inject;

public class SubjectMatchDetailPresenterImpl extends BasePresenterImpl<SubjectMatchDetailView, SubjectMatchDetailEntity> {

    private final String API_TYPE = "matchDetail";
    private SubjectMatchDetailInteractor mSubjectMatchDetailListInteractorImpl;

    @Inject
    public SubjectMatchDetailPresenterImpl(SubjectMatchDetailInteractor SubjectMatchDetailListInteractor) {
        mSubjectMatchDetailListInteractorImpl = SubjectMatchDetailListInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Uses the same type that success receives.
        super.beforeRequest(SubjectMatchDetailEntity.class);
    }

    public void getSubjectMatchDetailList(String oid) {
        // The oid is handed over unchanged. The returned subscription replaces the one held in
        // mSubscription.
        mSubscription = mSubjectMatchDetailListInteractorImpl.getSubjectMatchDetail(this, oid);
    }

    @Override
    public void success(SubjectMatchDetailEntity subjectMatchDetailEntity) {
        super.success(subjectMatchDetailEntity);
        // Reached only after the base success handling has returned.
        mView.getSubjectMatchDetailCompleted(subjectMatchDetailEntity);
    }
}
