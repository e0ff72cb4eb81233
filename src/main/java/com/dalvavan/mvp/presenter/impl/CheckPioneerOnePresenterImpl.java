/*
 * Presenter for the checkPioneerOne request. checkPioneerOne() sends a request body to the
 * interactor with this presenter as the callback and keeps the returned subscription. success()
 * delivers the PioneerOneEntity reply to the view's checkPioneerOneCompleted. The reqType label
 * and response class are set before any request is made.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.PioneerOneEntity;
import com.dalvavan.mvp.interactor.CheckPioneerOneInteractor;
import com.dalvavan.mvp.interactor.impl.CheckPioneerOneInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.CheckPioneerOneView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class CheckPioneerOnePresenterImpl extends BasePresenterImpl<CheckPioneerOneView, PioneerOneEntity> {

    private CheckPioneerOneInteractor mCheckPioneerOneInteractorImpl;
    private final String API_TYPE = "checkPioneerOne";

    @Inject
    public CheckPioneerOnePresenterImpl(CheckPioneerOneInteractorImpl CheckPioneerOneInteractor) {
        this.mCheckPioneerOneInteractorImpl = CheckPioneerOneInteractor;
        // The inherited reqType tags requests from this presenter as "checkPioneerOne".
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Supplies PioneerOneEntity to the base class as the type to expect.
        super.beforeRequest(PioneerOneEntity.class);
    }

    public void checkPioneerOne(RequestBody requestBody) {
        // mSubscription holds only the most recent subscription.
        mSubscription = mCheckPioneerOneInteractorImpl.checkPioneerOne(this, requestBody);
    }

    @Override
    public void success(PioneerOneEntity data) {
        // Runs the base handling, then forwards the same entity to the view.
        super.success(data);
        mView.checkPioneerOneCompleted(data);
    }

}
