/*
 * Presenter that starts a subject request through its interactor, passing nothing but itself, and
 * forwards the SubjectEntity reply to its view once the base presenter's success has run.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.SubjectEntity;
import com.dalvavan.mvp.interactor.SubjectInteractor;
import com.dalvavan.mvp.interactor.impl.SubjectInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SubjectView;

import javax.inject.Inject;

public class SubjectPresenterImpl extends BasePresenterImpl<SubjectView, SubjectEntity> {

    /**
     * Tag stored in reqType by the constructor.
     */
    private final String API_TYPE = "getSubjectIdWithAccount";
    private SubjectInteractor mSubjectInteractorImpl;

    @Inject
    public SubjectPresenterImpl(SubjectInteractorImpl SubjectInteractor) {
        mSubjectInteractorImpl = SubjectInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Passes SubjectEntity.class, the same type success receives.
        super.beforeRequest(SubjectEntity.class);
    }

    public void getSubject() {
        // Keeps the returned subscription in the inherited field, replacing any earlier one.
        mSubscription = mSubjectInteractorImpl.getSubject(this);
    }

    @Override
    public void success(SubjectEntity data) {
        super.success(data);
        mView.getSubjectCompleted(data);
    }
}
