/*
 * Loads an identity flag for an IdentityFlagView under the request type "identityFlag".
 * getIdentityFlag sends no parameters beyond this presenter, the interactor's subscription is kept
 * in mSubscription, and success passes the IdentityFlagEntity to the view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.IdentityFlagEntity;
import com.dalvavan.mvp.interactor.IdentityFlagInteractor;
import com.dalvavan.mvp.interactor.impl.IdentityFlagInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.IdentityFlagView;

import javax.inject.Inject;

public class IdentityFlagPresenterImpl extends BasePresenterImpl<IdentityFlagView, IdentityFlagEntity> {

    private final String API_TYPE = "identityFlag";
    private IdentityFlagInteractor mIdentityFlagInteractorImpl;

    @Inject
    public IdentityFlagPresenterImpl(IdentityFlagInteractorImpl IdentityFlagInteractor) {
        mIdentityFlagInteractorImpl = IdentityFlagInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // IdentityFlagEntity.class matches the type success receives.
        super.beforeRequest(IdentityFlagEntity.class);
    }

    public void getIdentityFlag() {
        // Calling again replaces the stored subscription reference.
        mSubscription = mIdentityFlagInteractorImpl.getIdentityFlag(this);
    }

    @Override
    public void success(IdentityFlagEntity data) {
        // super.success runs before the view is told.
        super.success(data);
        mView.getIdentityFlagCompleted(data);
    }
}
