/*
 * Resets a project tag through its interactor and reports the BaseErrorEntity reply to the view.
 * The constructor fixes reqType to "resetProjectTagAccount", and beforeRequest registers
 * BaseErrorEntity.class with the base presenter. resetProjectTag starts the call, passes this
 * presenter along and keeps the subscription. success runs the base handling before calling
 * resetProjectTagCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.ResetProjectTagInteractor;
import com.dalvavan.mvp.interactor.impl.ResetProjectTagInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ResetProjectTagView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ResetProjectTagPresenterImpl extends BasePresenterImpl<ResetProjectTagView, BaseErrorEntity> {
    private final String API_TYPE = "resetProjectTagAccount";

    private ResetProjectTagInteractor mResetProjectTagInteractorImpl;

    @Inject
    public ResetProjectTagPresenterImpl(ResetProjectTagInteractorImpl ResetProjectTagInteractor){
        this.mResetProjectTagInteractorImpl = ResetProjectTagInteractor;

        this.reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void resetProjectTag(RequestBody requestBody){
        // A second call replaces the stored subscription; the request body is passed straight to
        // the interactor.
        mSubscription = mResetProjectTagInteractorImpl.resetProjectTag(this, requestBody);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.resetProjectTagCompleted(data);
    }
}
