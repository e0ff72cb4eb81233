/*
 * Loads a BlankProjectIdEntity through the injected interactor without any caller arguments and
 * delivers it to the view. The interactor is given this presenter, and the reply comes back
 * through success, which runs base handling first and then the view's completion callback.
 * beforeRequest registers the entity class with the base presenter.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.BlankProjectIdEntity;
import com.dalvavan.mvp.interactor.SupplierFormInteractor;
import com.dalvavan.mvp.interactor.impl.SupplierFormInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SupplierFormView;

import javax.inject.Inject;

public class SupplierFormPresenterImpl extends BasePresenterImpl<SupplierFormView, BlankProjectIdEntity> {

    private final String API_TYPE = "getSupplierFormByToken";

    private SupplierFormInteractor mSupplierFormInteractorImpl;


    @Inject
    public SupplierFormPresenterImpl(SupplierFormInteractorImpl SupplierFormInteractor) {
        mSupplierFormInteractorImpl = SupplierFormInteractor;
        // API_TYPE is initialized before this body runs, so the inherited request type gets its
        // value here.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(BlankProjectIdEntity.class);
    }

    public void getSupplierForm() {
        // Only this presenter is passed, and the returned subscription replaces any earlier one in
        // mSubscription.
        mSubscription = mSupplierFormInteractorImpl.getSupplierForm(this);
    }

    @Override
    public void success(BlankProjectIdEntity object) {
        super.success(object);
        mView.getSupplierFormViewCompleted(object);
    }
}
