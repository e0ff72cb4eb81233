/*
 * Presenter for the password strategy request. getPwdStrategy hands an account id and this
 * presenter to the interactor and stores the returned subscription. success passes the decoded
 * PwdStrategyEntity to the view after the base presenter's success has run.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.PwdStrategyEntity;
import com.dalvavan.mvp.interactor.PwdStrategyInteractor;
import com.dalvavan.mvp.interactor.impl.PwdStrategyInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.PwdStrategyView;

import javax.inject.Inject;

public class PwdStrategyPresenterImpl extends BasePresenterImpl<PwdStrategyView, PwdStrategyEntity> {

    private final String API_TYPE = "pwdStrategy";
    private PwdStrategyInteractor mPwdStrategyInteractorImpl;

    @Inject
    public PwdStrategyPresenterImpl(PwdStrategyInteractorImpl PwdStrategyInteractor) {
        mPwdStrategyInteractorImpl = PwdStrategyInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(PwdStrategyEntity.class);
    }

    /**
     * Reassigns mSubscription, so a second call keeps only the newest subscription in the field.
     */
    public void getPwdStrategy(String accountId) {
        mSubscription = mPwdStrategyInteractorImpl.getPwdStrategy(this, accountId);
    }

    @Override
    public void success(PwdStrategyEntity data) {
        super.success(data);
        mView.getPwdStrategyCompleted(data);
    }
}
