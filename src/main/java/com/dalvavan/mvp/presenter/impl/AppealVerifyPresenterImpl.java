/*
 * Submits an appeal verification: callers run beforeRequest to register AppealVerifyEntity with
 * the base class, then appealVerify with a prepared request body, and the interactor reports back
 * through success, which lets the base class act first and then notifies the view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.AppealVerifyEntity;
import com.dalvavan.mvp.interactor.AppealVerifyInteractor;
import com.dalvavan.mvp.interactor.impl.AppealVerifyInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.AppealVerifyView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class AppealVerifyPresenterImpl extends BasePresenterImpl<AppealVerifyView, AppealVerifyEntity> {

    private final String API_TYPE = "appealVerify";
    private AppealVerifyInteractor mAppealVerifyInteractorImpl;

    @Inject
    public AppealVerifyPresenterImpl(AppealVerifyInteractorImpl AppealVerifyInteractor) {
        mAppealVerifyInteractorImpl = AppealVerifyInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(AppealVerifyEntity.class);
    }

    public void appealVerify(RequestBody body) {
        // This presenter is the interactor's callback; the returned value is held in the inherited
        // mSubscription.
        mSubscription = mAppealVerifyInteractorImpl.appealVerify(this, body);
    }

    @Override
    public void success(AppealVerifyEntity data) {
        super.success(data);
        mView.appealVerifyCompleted(data);
    }
}
