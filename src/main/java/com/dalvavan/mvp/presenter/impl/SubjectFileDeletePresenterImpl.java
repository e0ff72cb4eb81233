/*
 * Deletes one subject file by id through the injected interactor, using the request type
 * "subjectFileDelete", and reports the BaseErrorEntity reply to SubjectFileDeleteView. The
 * presenter passes itself as the callback and stores the subscription in mSubscription. Its
 * success override runs the base handling before calling subjectFileDeleteCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.SubjectFileDeleteInteractor;
import com.dalvavan.mvp.interactor.impl.SubjectFileDeleteInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SubjectFileDeleteView;

import javax.inject.Inject;

public class SubjectFileDeletePresenterImpl extends BasePresenterImpl<SubjectFileDeleteView, BaseErrorEntity> {
    private SubjectFileDeleteInteractor mSubjectFileDeleteInteractorImpl;
    private final String API_TYPE = "subjectFileDelete";

    @Inject
    public SubjectFileDeletePresenterImpl(SubjectFileDeleteInteractorImpl SubjectFileDeleteInteractor) {
        mSubjectFileDeleteInteractorImpl = SubjectFileDeleteInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void subjectFileDelete(String fileId) {
        // A second call before the first finishes overwrites mSubscription with the newer
        // subscription.
        mSubscription = mSubjectFileDeleteInteractorImpl.subjectFileDelete(this, fileId);
    }


    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.subjectFileDeleteCompleted(data);

    }


}
