/*
 * Presenter that queries a page of virtual subjects by posting a request body through the injected
 * interactor and delivers the VirtualSubjectEntity result to the view. The base class is given the
 * request type queryVirtualSubjectPage at construction and VirtualSubjectEntity as the response
 * class in beforeRequest; getVirtualSubject starts the call and success forwards the data after
 * the base class has seen it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.VirtualSubjectEntity;
import com.dalvavan.mvp.interactor.VirtualSubjectInteractor;
import com.dalvavan.mvp.interactor.impl.VirtualSubjectInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.VirtualSubjectView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class VirtualSubjectPresenterImpl extends BasePresenterImpl<VirtualSubjectView, VirtualSubjectEntity> {
    private final String API_TYPE = "queryVirtualSubjectPage";

    private VirtualSubjectInteractor mVirtualSubjectInteractorImpl;

    @Inject
    public VirtualSubjectPresenterImpl(VirtualSubjectInteractorImpl virtualSubjectInteractor) {
        mVirtualSubjectInteractorImpl = virtualSubjectInteractor;
        super.reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(VirtualSubjectEntity.class);
    }

    public void getVirtualSubject(RequestBody jsonBody) {
        mSubscription = mVirtualSubjectInteractorImpl.getVirtualSubject(this, jsonBody);
    }

    @Override
    public void success(VirtualSubjectEntity data) {
        super.success(data);
        mView.getVirtualSubjectCompleted(data);
    }
}
