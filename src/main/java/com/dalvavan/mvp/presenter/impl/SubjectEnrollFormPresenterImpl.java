/*
 * Fetches the enabled enroll form with no arguments through the injected interactor, tagged with
 * the request type "getEnableSubjectEnrollForm", and passes the SubjectEnrollFormEntity reply to
 * SubjectEnrollFormView. The presenter is its own callback. success runs the base handling before
 * getSubjectEnrollFormCompleted, and the subscription is kept in mSubscription.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.SubjectEnrollFormEntity;
import com.dalvavan.mvp.interactor.SubjectEnrollFormInteractor;
import com.dalvavan.mvp.interactor.impl.SubjectEnrollFormInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SubjectEnrollFormView;

import javax.inject.Inject;

public class SubjectEnrollFormPresenterImpl extends BasePresenterImpl<SubjectEnrollFormView, SubjectEnrollFormEntity> {
    private SubjectEnrollFormInteractor mSubjectEnrollFormInteractorImpl;
    private final String API_TYPE = "getEnableSubjectEnrollForm";

    @Inject
    public SubjectEnrollFormPresenterImpl(SubjectEnrollFormInteractorImpl SubjectEnrollFormInteractor) {
        mSubjectEnrollFormInteractorImpl = SubjectEnrollFormInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(SubjectEnrollFormEntity.class);
    }

    /**
     * Takes no parameters. The interactor receives only this presenter, which it uses as the
     * callback.
     */
    public void getSubjectEnrollForm() {
        mSubscription = mSubjectEnrollFormInteractorImpl.getSubjectEnrollForm(this);
    }

    @Override
    public void success(SubjectEnrollFormEntity data) {
        super.success(data);
        mView.getSubjectEnrollFormCompleted(data);
    }

}
