/*
 * Sends caller-built RequestBody objects through the injected interactor by two request methods
 * and hands the SupplierNumberEntity reply to the view. Both methods give the interactor this
 * presenter, so a reply comes back through the one success callback, which runs base handling
 * before the view callback. beforeRequest registers the entity class with the base presenter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.SupplierNumberEntity;
import com.dalvavan.mvp.interactor.SupplierNumberInteractor;
import com.dalvavan.mvp.interactor.impl.SupplierNumberInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SupplierNumberView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SupplierNumberPresenterImpl extends BasePresenterImpl<SupplierNumberView, SupplierNumberEntity> {

    private final String API_TYPE = "supplierNumber";

    private SupplierNumberInteractor mSupplierNumberInteractorImpl;


    @Inject
    public SupplierNumberPresenterImpl(SupplierNumberInteractorImpl SupplierNumberInteractor) {
        mSupplierNumberInteractorImpl = SupplierNumberInteractor;
        // The API_TYPE initializer has run before this body, so the request type is set here.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest(String bannerCode) {
        super.beforeRequest(SupplierNumberEntity.class);
    }

    public void getSupplierNumber(RequestBody body) {
        // Shares mSubscription with getListSubjectMangeNum, so starting either request replaces
        // the stored reference of the other.
        mSubscription = mSupplierNumberInteractorImpl.getSupplierNumber(this,body);
    }
    public void getListSubjectMangeNum(RequestBody body) {
        // Uses the same interactor and the same inherited request type as getSupplierNumber.
        mSubscription = mSupplierNumberInteractorImpl.getListSubjectMangeNum(this,body);
    }

    @Override
    public void success(SupplierNumberEntity object) {
        super.success(object);
        mView.supplierNumberCompleted(object);
    }
}
