/*
 * Presenter that funnels six requests, consult query, consult, pioneer group query and creation,
 * and supplier group query and creation, through one injected interactor and one success callback.
 * Every entry point takes a request body, stores its subscription in the same base field, and
 * expects a ZmConsultQueryEntity, which success hands to the view's zmConsultQueryCompleted
 * whichever call produced it. The base class's request type stays zmConsultQuery for all of them.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.ZmConsultQueryEntity;
import com.dalvavan.mvp.interactor.ZmConsultQueryInteractor;
import com.dalvavan.mvp.interactor.impl.ZmConsultQueryInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ZmConsultQueryView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ZmConsultQueryPresenterImpl extends BasePresenterImpl<ZmConsultQueryView, ZmConsultQueryEntity> {
    private final String API_TYPE = "zmConsultQuery";

    private ZmConsultQueryInteractor mZmConsultQueryInteractorImpl;

    @Inject
    public ZmConsultQueryPresenterImpl(ZmConsultQueryInteractorImpl zmConsultQueryInteractor) {
        mZmConsultQueryInteractorImpl = zmConsultQueryInteractor;
        super.reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(ZmConsultQueryEntity.class);
    }

    public void zmConsultQuery(RequestBody jsonBody) {
        mSubscription = mZmConsultQueryInteractorImpl.zmConsultQuery(this, jsonBody);
    }


    public void zmConsult(RequestBody jsonBody) {
        // Starting a second request overwrites the subscription of the first, so only the latest
        // is held here.
        mSubscription = mZmConsultQueryInteractorImpl.zmConsult(this, jsonBody);
    }

    public void zmPioneerQuery(RequestBody jsonBody) {
        // Calls the interactor's zmPioneerGroupQuery; the presenter method name drops Group.
        mSubscription = mZmConsultQueryInteractorImpl.zmPioneerGroupQuery(this, jsonBody);
    }


    public void zmPioneerGroupCreate(RequestBody jsonBody) {
        mSubscription = mZmConsultQueryInteractorImpl.zmPioneerGroupCreate(this, jsonBody);
    }

    public void zmSupplierQuery(RequestBody jsonBody) {
        mSubscription = mZmConsultQueryInteractorImpl.zmSupplierGroupQuery(this, jsonBody);
    }

    public void zmSupplierGroupCreate(RequestBody jsonBody) {
        mSubscription = mZmConsultQueryInteractorImpl.zmSupplierGroupCreate(this, jsonBody);
    }

    @Override
    public void success(ZmConsultQueryEntity data) {
        super.success(data);
        mView.zmConsultQueryCompleted(data);
    }
}
