/*
 * Presenter that uploads a user head image, supplied as a request body, through the injected
 * interactor and shows the BaseErrorEntity result via the view's uploadUserHeadImageCompleted. The
 * constructor sets the base request type, beforeRequest registers the expected response class with
 * the base, uploadUserHeadImage starts the call and keeps its subscription, and success forwards
 * the data after the base class has handled it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.UploadUserHeadImageInteractor;
import com.dalvavan.mvp.interactor.impl.UploadUserHeadImageInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.UploadUserHeadImageView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class UploadUserHeadImagePresenterImpl extends BasePresenterImpl<UploadUserHeadImageView, BaseErrorEntity> {
    private final String API_TYPE = "uploadUserHeadImage";

    private UploadUserHeadImageInteractor mUploadUserHeadImageInteractorImpl;

    @Inject
    public UploadUserHeadImagePresenterImpl(UploadUserHeadImageInteractorImpl uploadUserHeadImageInteractor) {
        mUploadUserHeadImageInteractorImpl = uploadUserHeadImageInteractor;
        super.reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void uploadUserHeadImage(RequestBody jsonBody) {
        mSubscription = mUploadUserHeadImageInteractorImpl.uploadUserHeadImage(this, jsonBody);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.uploadUserHeadImageCompleted(data);
    }
}
