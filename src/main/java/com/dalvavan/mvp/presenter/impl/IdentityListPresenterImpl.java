/*
 * Loads the identity list for an IdentityListView. getIdentityList passes only this presenter to
 * the interactor and records the returned subscription. success gives the IdentityListEntity to
 * the view after the base class's handling. Requests are tagged "identityList".
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.IdentityListEntity;
import com.dalvavan.mvp.interactor.IdentityListInteractor;
import com.dalvavan.mvp.interactor.impl.IdentityListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.IdentityListView;

import javax.inject.Inject;

public class IdentityListPresenterImpl extends BasePresenterImpl<IdentityListView, IdentityListEntity> {

    private final String API_TYPE = "identityList";
    private IdentityListInteractor mIdentityListInteractorImpl;

    @Inject
    public IdentityListPresenterImpl(IdentityListInteractorImpl IdentityListInteractor) {
        mIdentityListInteractorImpl = IdentityListInteractor;
        // Stored in the inherited reqType, so the tag is set before any request method can be
        // called.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(IdentityListEntity.class);
    }

    public void getIdentityList() {
        mSubscription = mIdentityListInteractorImpl.getIdentityList(this);
    }

    @Override
    public void success(IdentityListEntity data) {
        // The view sees the data only after super.success returns.
        super.success(data);
        mView.getIdentityListCompleted(data);
    }
}
