/*
 * Presenter for the "setIdentity" request. Unlike the presenters that take a RequestBody,
 * setIdentity() passes a plain identity id string and this presenter to the interactor, and stores
 * the returned subscription in mSubscription. success() lets the base class handle the
 * BaseErrorEntity before calling setIdentityCompleted on the view. beforeRequest() passes
 * BaseErrorEntity.class.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.SetIdentityInteractor;
import com.dalvavan.mvp.interactor.impl.SetIdentityInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SetIdentityView;

import javax.inject.Inject;

public class SetIdentityPresenterImpl extends BasePresenterImpl<SetIdentityView, BaseErrorEntity> {

    private final String API_TYPE = "setIdentity";

    @Inject
    public SetIdentityPresenterImpl(SetIdentityInteractorImpl SetIdentityInteractor) {
        mSetIdentityInteractorImpl = SetIdentityInteractor;
        // The inherited reqType is set from API_TYPE.
        reqType = API_TYPE;
    }

    private SetIdentityInteractor mSetIdentityInteractorImpl;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void setIdentity(String identityid) {
        // The identityid string is passed on unchanged.
        mSubscription = mSetIdentityInteractorImpl.setIdentity(this, identityid);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.setIdentityCompleted(data);
    }
}
