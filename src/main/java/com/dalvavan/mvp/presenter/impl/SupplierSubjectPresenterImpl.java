/*
 * Sends a caller-built RequestBody through the injected interactor and passes the
 * SupplierSubjectEntity reply to the view. The interactor is handed this presenter, so the reply
 * returns through success, which runs the base handling and then the view callback. beforeRequest
 * registers the entity class with the base presenter, and the request in progress is kept in
 * mSubscription.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.SupplierSubjectEntity;
import com.dalvavan.mvp.interactor.SupplierSubjectInteractor;
import com.dalvavan.mvp.interactor.impl.SupplierSubjectInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SupplierSubjectView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SupplierSubjectPresenterImpl extends BasePresenterImpl<SupplierSubjectView, SupplierSubjectEntity> {

    private final String API_TYPE = "supplierSubjectList";

    private SupplierSubjectInteractor mSupplierSubjectListInteractorImpl;


    @Inject
    public SupplierSubjectPresenterImpl(SupplierSubjectInteractorImpl SupplierSubjectListInteractor) {
        mSupplierSubjectListInteractorImpl = SupplierSubjectListInteractor;
        // API_TYPE's initializer runs before this body, so the inherited request type gets its
        // value here.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(SupplierSubjectEntity.class);
    }

    public void getSupplierSubjectList(RequestBody body) {
        // The interactor method is supplierSubject, and a later call overwrites the stored
        // subscription reference.
        mSubscription = mSupplierSubjectListInteractorImpl.supplierSubject(this,body);
    }

    @Override
    public void success(SupplierSubjectEntity object) {
        super.success(object);
        mView.supplierSubjectCompleted(object);
    }
}
