/*
 * Loads the tenant and software list: getCcpListTenantAndSoft needs no arguments and only passes
 * this presenter to the interactor as callback, while beforeRequest registers TenantListEntity
 * with the base class and success delivers the result to the view after the base class has
 * processed it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.TenantListEntity;
import com.dalvavan.mvp.interactor.CcpListTenantAndSoftInteractor;
import com.dalvavan.mvp.interactor.impl.CcpListTenantAndSoftInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.CcpListTenantAndSoftsView;

import javax.inject.Inject;

public class CcpListTenantAndSoftPresenterImpl extends BasePresenterImpl<CcpListTenantAndSoftsView, TenantListEntity> {

    private final String API_TYPE = "ccpListTenantAndSofts";
    private CcpListTenantAndSoftInteractor mCcpListTenantAndSoftInteractorImpl;

    @Inject
    public CcpListTenantAndSoftPresenterImpl(CcpListTenantAndSoftInteractorImpl CcpListTenantAndSoftInteractor) {
        mCcpListTenantAndSoftInteractorImpl = CcpListTenantAndSoftInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(TenantListEntity.class);
    }

    public void getCcpListTenantAndSoft() {
        // Takes no input, so every call issues the same request; the returned value replaces any
        // earlier one in mSubscription.
        mSubscription = mCcpListTenantAndSoftInteractorImpl.getCcpListTenantAndSoft(this);
    }

    @Override
    public void success(TenantListEntity data) {
        super.success(data);
        mView.getCcpListTenantAndSoftsCompleted(data);
    }
}
