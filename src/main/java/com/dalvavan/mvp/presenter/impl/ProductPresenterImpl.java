/*
 * Presenter for product data. A request body goes to the injected interactor along with this
 * presenter as the callback, and the returned subscription is stored. On success, the base class
 * handles the ProductEntity and then the view is notified with it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.ProductEntity;
import com.dalvavan.mvp.interactor.ProductInteractor;
import com.dalvavan.mvp.interactor.impl.ProductInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ProductView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ProductPresenterImpl extends BasePresenterImpl<ProductView, ProductEntity> {

    private final String API_TYPE = "product";
    private ProductInteractor mProductInteractorImpl;

    @Inject
    public ProductPresenterImpl(ProductInteractorImpl ProductInteractor) {
        mProductInteractorImpl = ProductInteractor;
        // Stores the API_TYPE tag in the inherited reqType field.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Gives the base class the ProductEntity class.
        super.beforeRequest(ProductEntity.class);
    }

    public void getProduct(RequestBody body) {
        // Overwrites any previous subscription reference with this request's.
        mSubscription = mProductInteractorImpl.getProduct(this, body);
    }

    @Override
    public void success(ProductEntity data) {
        super.success(data);
        // Runs after the base handling, and mView must be non-null here.
        mView.getProductCompleted(data);
    }
}
