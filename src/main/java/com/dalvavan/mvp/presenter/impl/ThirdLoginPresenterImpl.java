/*
 * Presenter for the third-code login request. thirdLogin sends a RequestBody through the
 * interactor and keeps the subscription, and a reply arrives in success as an AccountInfoEntity,
 * which goes first to the base presenter and then to the view's thirdLoginCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.AccountInfoEntity;
import com.dalvavan.mvp.interactor.ThirdLoginInteractor;
import com.dalvavan.mvp.interactor.impl.ThirdLoginInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ThirdLoginView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ThirdLoginPresenterImpl extends BasePresenterImpl<ThirdLoginView, AccountInfoEntity> {

    /**
     * Request tag set into reqType at construction.
     */
    private final String API_TYPE = "thirdCodeLogin";
    private ThirdLoginInteractor mThirdLoginInteractorImpl;

    @Inject
    public ThirdLoginPresenterImpl(ThirdLoginInteractorImpl ThirdLoginInteractor) {
        mThirdLoginInteractorImpl = ThirdLoginInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Passes AccountInfoEntity.class, matching the type success receives.
        super.beforeRequest(AccountInfoEntity.class);
    }

    public void thirdLogin(RequestBody bodyMap) {
        mSubscription = mThirdLoginInteractorImpl.thirdLogin(this, bodyMap);
    }

    @Override
    public void success(AccountInfoEntity data) {
        super.success(data);
        mView.thirdLoginCompleted(data);
    }
}
