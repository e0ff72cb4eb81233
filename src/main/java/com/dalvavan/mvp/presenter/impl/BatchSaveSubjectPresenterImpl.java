/*
 * Presenter that saves several subjects in one request and reports the BaseErrorEntity result to
 * the view. The constructor sets reqType to "batchSaveSubjectProject", a string that differs from
 * the class name. beforeRequest registers BaseErrorEntity as the response class. The interactor's
 * return value is kept in mSubscription. success runs the base handling, then
 * batchSaveSubjectCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.BatchSaveSubjectInteractor;
import com.dalvavan.mvp.interactor.impl.BatchSaveSubjectInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.BatchSaveSubjectView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class BatchSaveSubjectPresenterImpl extends BasePresenterImpl<BatchSaveSubjectView, BaseErrorEntity> {

    private BatchSaveSubjectInteractor mBatchSaveSubjectInteractorImpl;

    /**
     * This is the string that the constructor copies into reqType.
     */
    private final String API_TYPE = "batchSaveSubjectProject";

    @Inject
    public BatchSaveSubjectPresenterImpl(BatchSaveSubjectInteractorImpl BatchSaveSubjectInteractor) {
        mBatchSaveSubjectInteractorImpl = BatchSaveSubjectInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Uses the same response class as the presenter's second type parameter.
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void batchSaveSubject(RequestBody object) {
        // The whole batch is sent as one RequestBody, and each call replaces the stored
        // subscription.
        mSubscription = mBatchSaveSubjectInteractorImpl.batchSaveSubject(this, object);
    }

    @Override
    public void success(BaseErrorEntity batchSaveSubjectEntity) {
        super.success(batchSaveSubjectEntity);
        mView.batchSaveSubjectCompleted(batchSaveSubjectEntity);
    }

}
