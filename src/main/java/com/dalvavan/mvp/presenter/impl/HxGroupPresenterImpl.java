/*
 * Presenter that requests HxGroupEntity data for a request body and hands the result to its view.
 * The constructor sets the inherited request type, beforeRequest prepares the base class with
 * HxGroupEntity, getHxGroup starts the request and keeps its handle, and success runs the base
 * handling before it notifies the view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.HxGroupEntity;
import com.dalvavan.mvp.interactor.HxGroupInteractor;
import com.dalvavan.mvp.interactor.impl.HxGroupInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.HxGroupView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class HxGroupPresenterImpl
        extends BasePresenterImpl<HxGroupView, HxGroupEntity> {

    private final String API_TYPE = "listByHxGroupId";

    private HxGroupInteractor mHxGroupInteractorImpl;

    @Inject
    public HxGroupPresenterImpl(HxGroupInteractorImpl HxGroupInteractor) {
        this.mHxGroupInteractorImpl = HxGroupInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

	public void beforeRequest() {
		super.beforeRequest(HxGroupEntity.class);
    }

    public void getHxGroup(RequestBody body) {
        mSubscription = mHxGroupInteractorImpl.getHxGroup(this, body);
    }

    @Override
    public void success(HxGroupEntity data) {
        super.success(data);
        // The view is called only after super.success returns, and it gets the same entity object.
        mView.getHxGroupCompleted(data);
    }

}
