/*
 * Sends a caller-built okhttp RequestBody through the injected interactor and delivers the
 * resulting SupplierMemberListEntity to the view. The interactor receives this presenter, so the
 * reply arrives at success, which runs the base handling before calling the view. beforeRequest
 * registers the entity class with the base presenter, and the running request is kept in
 * mSubscription.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.SupplierMemberListEntity;
import com.dalvavan.mvp.interactor.SupplierMemberListInteractor;
import com.dalvavan.mvp.interactor.impl.SupplierMemberListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SupplierMemberListView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SupplierMemberListPresenterImpl extends BasePresenterImpl<SupplierMemberListView, SupplierMemberListEntity> {

    private final String API_TYPE = "supplierMemberList";

    private SupplierMemberListInteractor mSupplierMemberListInteractorImpl;


    @Inject
    public SupplierMemberListPresenterImpl(SupplierMemberListInteractorImpl SupplierMemberListInteractor) {
        mSupplierMemberListInteractorImpl = SupplierMemberListInteractor;
        // API_TYPE is set by its initializer before this body, so the inherited request type
        // receives its value here.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest(String bannerCode) {
        super.beforeRequest(SupplierMemberListEntity.class);
    }

    public void getSupplierMemberList(RequestBody body) {
        // The body is forwarded unchanged, and a second call overwrites the stored subscription
        // reference.
        mSubscription = mSupplierMemberListInteractorImpl.getSupplierMemberList(this,body);
    }

    @Override
    public void success(SupplierMemberListEntity object) {
        super.success(object);
        mView.getSupplierMemberListCompleted(object);
    }
}
