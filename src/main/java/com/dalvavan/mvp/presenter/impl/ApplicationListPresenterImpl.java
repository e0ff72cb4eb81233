/*
 * Fetches the application list: the constructor stores the interactor and sets the inherited
 * request type, beforeRequest registers ApplicationListEntity with the base class,
 * getApplicationList forwards a request body to the interactor with this presenter as callback,
 * and success passes the result to the view after the base class has handled it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.ApplicationListEntity;
import com.dalvavan.mvp.interactor.ApplicationListInteractor;
import com.dalvavan.mvp.interactor.impl.ApplicationListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ApplicationListView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ApplicationListPresenterImpl extends BasePresenterImpl<ApplicationListView, ApplicationListEntity> {

    private final String API_TYPE = "getApplicationList";
    private ApplicationListInteractor mApplicationListInteractorImpl;

    @Inject
    public ApplicationListPresenterImpl(ApplicationListInteractorImpl ApplicationListInteractor) {
        mApplicationListInteractorImpl = ApplicationListInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(ApplicationListEntity.class);
    }

    public void getApplicationList(RequestBody body) {
        // The returned value replaces any earlier one held in mSubscription.
        mSubscription = mApplicationListInteractorImpl.getApplicationList(this, body);
    }

    @Override
    public void success(ApplicationListEntity data) {
        super.success(data);
        mView.getApplicationListCompleted(data);
    }
}
