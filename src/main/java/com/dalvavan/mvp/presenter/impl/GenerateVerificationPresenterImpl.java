/*
 * Presenter that asks its interactor to generate a verification code from a request body built by
 * the caller, then reports the BaseErrorEntity response to its view. The constructor sets the
 * inherited request type, beforeRequest prepares the base class for BaseErrorEntity,
 * generateVerification starts the call and keeps its handle, and success forwards the entity to
 * the view after the base handling.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.GenerateVerificationInteractor;
import com.dalvavan.mvp.interactor.impl.GenerateVerificationInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.GenerateVerificationView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class GenerateVerificationPresenterImpl
        extends BasePresenterImpl<GenerateVerificationView, BaseErrorEntity> {

    private final String API_TYPE = "generateVerificationCode";

    private GenerateVerificationInteractor mGenerateVerificationInteractorImpl;

    @Inject
    public GenerateVerificationPresenterImpl(GenerateVerificationInteractorImpl GenerateVerificationInteractor) {
        this.mGenerateVerificationInteractorImpl = GenerateVerificationInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

	public void beforeRequest() {
		super.beforeRequest(BaseErrorEntity.class);
    }

    public void generateVerification(RequestBody body) {
        // The OkHttp RequestBody reaches the interactor exactly as the caller built it, since this
        // presenter does not read or change it.
        mSubscription = mGenerateVerificationInteractorImpl.generateVerification(this, body);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.generateVerificationCompleted(data);
    }

}
