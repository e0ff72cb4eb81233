/*
 * Presenter that sends a subject file update and reports the reply to SubjectFileUpdateView as a
 * BaseErrorEntity. The constructor stores the interactor and sets the request type. beforeRequest
 * registers BaseErrorEntity, the same type that success receives. subjectFileUpdate hands a
 * caller-built request body to the interactor, with this presenter as the callback.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.SubjectFileUpdateInteractor;
import com.dalvavan.mvp.interactor.impl.SubjectFileUpdateInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SubjectFileUpdateView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SubjectFileUpdatePresenterImpl extends BasePresenterImpl<SubjectFileUpdateView, BaseErrorEntity> {

    private final String API_TYPE = "subjectFileUpdate";
    private SubjectFileUpdateInteractor mSubjectFileUpdateInteractorImpl;

    @Inject
    public SubjectFileUpdatePresenterImpl(SubjectFileUpdateInteractorImpl SubjectFileUpdateInteractor) {
        mSubjectFileUpdateInteractorImpl = SubjectFileUpdateInteractor;
        // Sets the inherited reqType from API_TYPE. No per-call value is involved.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void subjectFileUpdate(RequestBody params) {
        // The body is forwarded as is, and the caller builds its contents. The returned
        // subscription overwrites any earlier one held in mSubscription.
        mSubscription = mSubjectFileUpdateInteractorImpl.subjectFileUpdate(this, params);
    }

    @Override
    public void success(final BaseErrorEntity data) {
        super.success(data);
        // It reaches the view only after the base handling.
        mView.subjectFileUpdateCompleted(data);
    }
}
