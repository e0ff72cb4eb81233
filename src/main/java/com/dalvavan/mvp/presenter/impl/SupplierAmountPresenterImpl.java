/*
 * Requests a SupplierAmountEntity for a supplier ID and a project ID through the injected
 * interactor and hands the reply to the view. Because the interactor receives this presenter, the
 * reply returns through success, where base handling runs before the view callback. beforeRequest
 * also derives the inherited localKey from the request type and a caller-given code.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.SupplierAmountEntity;
import com.dalvavan.mvp.interactor.SupplierAmountInteractor;
import com.dalvavan.mvp.interactor.impl.SupplierAmountInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SupplierAmountView;

import javax.inject.Inject;

public class SupplierAmountPresenterImpl extends BasePresenterImpl<SupplierAmountView, SupplierAmountEntity> {

    private final String API_TYPE = "supplierAmount";

    private SupplierAmountInteractor mSupplierAmountInteractorImpl;


    @Inject
    public SupplierAmountPresenterImpl(SupplierAmountInteractorImpl SupplierAmountInteractor) {
        mSupplierAmountInteractorImpl = SupplierAmountInteractor;
        // Field initializers run before this body, so API_TYPE is already set when it becomes the
        // inherited request type.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest(String bannerCode) {
        // Example: with code "A1" the key becomes "supplierAmountA1". It is assigned before the
        // base call, so the per-code key is in place when that call runs.
        localKey=reqType+bannerCode;
        super.beforeRequest(SupplierAmountEntity.class);
    }

    public void getSupplierAmount(String supplierId,String projectId) {
        // Both IDs are forwarded unchanged, and a later call replaces the stored subscription
        // reference.
        mSubscription = mSupplierAmountInteractorImpl.getSupplierAmount(this,supplierId,projectId);
    }

    @Override
    public void success(SupplierAmountEntity object) {
        super.success(object);
        mView.getSupplierAmountAdCompleted(object);
    }
}
