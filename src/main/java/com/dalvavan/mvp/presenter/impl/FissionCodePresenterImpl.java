/*
 * Presenter that requests a fission code for a given platform string. beforeRequest registers
 * FissionCodeEntity with the base presenter. getFissionCode sends the platform to the interactor
 * and keeps the subscription it returns. success forwards the entity to the view after the base
 * handling.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.FissionCodeEntity;
import com.dalvavan.mvp.interactor.FissionCodeInteractor;
import com.dalvavan.mvp.interactor.impl.FissionCodeInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.FissionCodeView;

import javax.inject.Inject;

public class FissionCodePresenterImpl extends BasePresenterImpl<FissionCodeView, FissionCodeEntity> {

    private final String API_TYPE = "fissionCode";
    private FissionCodeInteractor mFissionCodeInteractorImpl;

    @Inject
    public FissionCodePresenterImpl(FissionCodeInteractorImpl FissionCodeInteractor) {
        mFissionCodeInteractorImpl = FissionCodeInteractor;
        // Records the API type in the inherited reqType during construction.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(FissionCodeEntity.class);
    }

    public void getFissionCode(String platform) {
        // platform is passed through unchanged. For example, getFissionCode("x") calls the
        // interactor with (this, "x"). Each call replaces the stored subscription reference.
        mSubscription = mFissionCodeInteractorImpl.getFissionCode(this, platform);
    }

    @Override
    public void success(FissionCodeEntity data) {
        // The base handling runs before the view is notified.
        super.success(data);
        mView.getFissionCodeCompleted(data);
    }
}
