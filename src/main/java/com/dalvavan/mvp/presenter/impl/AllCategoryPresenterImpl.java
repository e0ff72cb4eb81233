/*
 * Requests the product category tree: the constructor fixes the request type, beforeRequest
 * registers AllCategoryEntity with the base class, getAllCategory passes a ready JSON request body
 * to the interactor, and success gives the entity to the view after the base class has seen it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.AllCategoryEntity;
import com.dalvavan.mvp.interactor.AllCategoryInteractor;
import com.dalvavan.mvp.interactor.impl.AllCategoryInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.AllCategoryView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class AllCategoryPresenterImpl extends BasePresenterImpl<AllCategoryView, AllCategoryEntity> {

    private final String API_TYPE = "appManageLoadProductCategory";
    private AllCategoryInteractor mAllCategoryInteractorImpl;

    @Inject
    public AllCategoryPresenterImpl(AllCategoryInteractorImpl AllCategoryInteractor) {
        mAllCategoryInteractorImpl = AllCategoryInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(AllCategoryEntity.class);
    }

    public void getAllCategory(RequestBody json) {
        // The body is passed through unchanged; building its JSON is left to the caller.
        mSubscription = mAllCategoryInteractorImpl.getAllCategory(this, json);
    }

    @Override
    public void success(AllCategoryEntity data) {
        super.success(data);
        mView.getAllCategoryCompleted(data);
    }
}
