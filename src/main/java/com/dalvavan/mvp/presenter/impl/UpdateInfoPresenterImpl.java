/*
 * Presenter for the info update call: it posts a request body through the injected interactor and
 * passes the BaseErrorEntity result on to the view's updateInfoCompleted. The base class receives
 * the request type in the constructor and the response class in beforeRequest, and updateInfo
 * starts the call.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.UpdateInfoInteractor;
import com.dalvavan.mvp.interactor.impl.UpdateInfoInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.UpdateInfoView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class UpdateInfoPresenterImpl extends BasePresenterImpl<UpdateInfoView, BaseErrorEntity> {
    private final String API_TYPE = "updateInfo";

    private UpdateInfoInteractor mUpdateInfoInteractorImpl;

    @Inject
    public UpdateInfoPresenterImpl(UpdateInfoInteractorImpl updateInfoInteractor) {
        mUpdateInfoInteractorImpl = updateInfoInteractor;
        super.reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void updateInfo(RequestBody body) {
        // Overwrites any earlier subscription held in the base field.
        mSubscription = mUpdateInfoInteractorImpl.updateInfo(this, body);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.updateInfoCompleted(data);
    }
}
