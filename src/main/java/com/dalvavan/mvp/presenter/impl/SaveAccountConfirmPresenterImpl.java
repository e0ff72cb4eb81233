/*
 * Presenter that confirms an account save: saveAccountConfirm sends a document id and type through
 * the interactor and keeps the subscription. The reply is typed as BaseErrorEntity rather than a
 * dedicated entity, and success passes it on to the view after the base handling.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.interactor.SaveAccountConfirmInteractor;
import com.dalvavan.mvp.interactor.impl.SaveAccountConfirmInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SaveAccountConfirmView;
import com.tm.trialnet.entity.base.BaseErrorEntity;

import javax.inject.Inject;

public class SaveAccountConfirmPresenterImpl extends BasePresenterImpl<SaveAccountConfirmView, BaseErrorEntity> {

    private final String API_TYPE = "saveAccountConfirm";
    private SaveAccountConfirmInteractor mSaveAccountConfirmInteractorImpl;

    @Inject
    public SaveAccountConfirmPresenterImpl(SaveAccountConfirmInteractorImpl SaveAccountConfirmInteractor) {
        mSaveAccountConfirmInteractorImpl = SaveAccountConfirmInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Registers BaseErrorEntity as the expected response class, matching the second type argument
     * of the base presenter.
     */
    public void beforeRequest() {
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void saveAccountConfirm(String docId, String type) {
        mSubscription = mSaveAccountConfirmInteractorImpl.saveAccountConfirm(this, docId, type);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.saveAccountConfirmCompleted(data);
    }
}
