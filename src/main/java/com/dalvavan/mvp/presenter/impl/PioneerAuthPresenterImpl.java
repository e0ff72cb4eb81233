/*
 * Queries pioneer authorization info and hands it to a PioneerAuthView. The constructor keeps the
 * interactor and fixes the inherited request label. getPioneerAuth starts the request with this
 * presenter as callback and stores the returned subscription. success gives the PioneerAuthEntity
 * to the base presenter before calling the view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.PioneerAuthEntity;
import com.dalvavan.mvp.interactor.PioneerAuthInteractor;
import com.dalvavan.mvp.interactor.impl.PioneerAuthInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.PioneerAuthView;

import javax.inject.Inject;

public class PioneerAuthPresenterImpl extends BasePresenterImpl<PioneerAuthView, PioneerAuthEntity> {
    private final String API_TYPE = "queryPioneerAuthInfo";
    private PioneerAuthInteractor mPioneerAuthInteractorImpl;

    @Inject
    public PioneerAuthPresenterImpl(PioneerAuthInteractorImpl PioneerAuthInteractor) {
        mPioneerAuthInteractorImpl = PioneerAuthInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Gives the base presenter the entity class that this presenter's responses are expected
        // to use.
        super.beforeRequest(PioneerAuthEntity.class);
    }

    public void getPioneerAuth() {
        mSubscription = mPioneerAuthInteractorImpl.getPioneerAuth(this);
    }

    @Override
    public void success(PioneerAuthEntity data) {
        super.success(data);
        // The base handler runs first, and only then is the view told the request completed.
        mView.getPioneerAuthCompleted(data);
    }
}
