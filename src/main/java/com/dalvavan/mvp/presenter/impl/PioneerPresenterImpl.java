/*
 * Presenter for pioneer data. getPioneer takes no input and only passes this presenter to the
 * interactor as callback, keeping the subscription it returns. On success, the base handling runs
 * and the view then receives the PioneerEntity.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.PioneerEntity;
import com.dalvavan.mvp.interactor.PioneerInteractor;
import com.dalvavan.mvp.interactor.impl.PioneerInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.PioneerView;

import javax.inject.Inject;

public class PioneerPresenterImpl extends BasePresenterImpl<PioneerView, PioneerEntity> {

    private final String API_TYPE = "getPioneerInfoByAccountId";
    private PioneerInteractor mPioneerInteractorImpl;

    @Inject
    public PioneerPresenterImpl(PioneerInteractorImpl PioneerInteractor) {
        mPioneerInteractorImpl = PioneerInteractor;
        // Stores the API_TYPE tag in the inherited reqType field.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Hands the PioneerEntity class to the base class before requesting.
        super.beforeRequest(PioneerEntity.class);
    }

    public void getPioneer() {
        // Takes no arguments; each call replaces the stored subscription.
        mSubscription = mPioneerInteractorImpl.getPioneer(this);
    }

    @Override
    public void success(PioneerEntity data) {
        super.success(data);
        // Runs after super.success and requires mView to be attached.
        mView.getPioneerCompleted(data);
    }
}
