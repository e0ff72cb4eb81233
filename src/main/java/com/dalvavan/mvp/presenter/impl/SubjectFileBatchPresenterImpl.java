/*
 * Saves a batch of subject files by sending a request body through the injected interactor, under
 * the request type "subjectFileBatchSave", and reports the BaseErrorEntity result to
 * SubjectFileBatchView. subjectFileBatch passes this presenter as the callback and stores the
 * subscription in mSubscription. success performs the base handling before calling
 * subjectFileBatchCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.SubjectFileBatchInteractor;
import com.dalvavan.mvp.interactor.impl.SubjectFileBatchInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SubjectFileBatchView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SubjectFileBatchPresenterImpl extends BasePresenterImpl<SubjectFileBatchView, BaseErrorEntity> {
    private SubjectFileBatchInteractor mSubjectFileBatchInteractorImpl;
    private final String API_TYPE = "subjectFileBatchSave";

    @Inject
    public SubjectFileBatchPresenterImpl(SubjectFileBatchInteractorImpl SubjectFileBatchInteractor) {
        mSubjectFileBatchInteractorImpl = SubjectFileBatchInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Supplies BaseErrorEntity.class, the same type as the presenter's result parameter.
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void subjectFileBatch(RequestBody requestBody) {
        mSubscription = mSubjectFileBatchInteractorImpl.subjectFileBatch(this, requestBody);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.subjectFileBatchCompleted(data);

    }
}
