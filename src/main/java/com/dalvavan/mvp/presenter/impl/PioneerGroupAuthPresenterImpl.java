/*
 * Fetches pioneer group configuration and passes it to a PioneerGroupAuthView. The constructor
 * stores the interactor and sets the inherited request label. getPioneerGroupAuth starts the
 * request, with this presenter as callback, and stores the returned subscription. success forwards
 * the PioneerConfigGroupEntity to the base presenter first and then to the view's
 * getPioneerGroupAuthCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.PioneerConfigGroupEntity;
import com.dalvavan.mvp.interactor.PioneerGroupAuthInteractor;
import com.dalvavan.mvp.interactor.impl.PioneerGroupAuthInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.PioneerGroupAuthView;

import javax.inject.Inject;

public class PioneerGroupAuthPresenterImpl extends BasePresenterImpl<PioneerGroupAuthView, PioneerConfigGroupEntity> {
    private final String API_TYPE = "pioneerConfigGroup";
    private PioneerGroupAuthInteractor mPioneerGroupAuthInteractorImpl;

    @Inject
    public PioneerGroupAuthPresenterImpl(PioneerGroupAuthInteractorImpl PioneerGroupAuthInteractor) {
        mPioneerGroupAuthInteractorImpl = PioneerGroupAuthInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // The class passed here is PioneerConfigGroupEntity, which matches the second type
        // argument of the base presenter.
        super.beforeRequest(PioneerConfigGroupEntity.class);
    }

    public void getPioneerGroupAuth() {
        // Overwrites mSubscription each time, so repeated calls keep only the newest subscription
        // reference.
        mSubscription = mPioneerGroupAuthInteractorImpl.getPioneerGroupAuth(this);
    }

    @Override
    public void success(PioneerConfigGroupEntity data) {
        super.success(data);
        mView.getPioneerGroupAuthCompleted(data);
    }
}
