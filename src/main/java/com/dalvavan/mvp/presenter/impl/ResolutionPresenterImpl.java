/*
 * Presenter for the "resolution" request. resolution() gives the interactor this presenter and the
 * RequestBody, and keeps the returned subscription in mSubscription. success() then sends the
 * LinkResolutionEntity to the view. beforeRequest() passes LinkResolutionEntity.class to the base
 * class, which matches the class's entity type argument.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.LinkResolutionEntity;
import com.dalvavan.mvp.interactor.ResolutionInteractor;
import com.dalvavan.mvp.interactor.impl.ResolutionInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.ResolutionView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ResolutionPresenterImpl extends BasePresenterImpl<ResolutionView, LinkResolutionEntity> {

    private final String API_TYPE = "resolution";

    @Inject
    public ResolutionPresenterImpl(ResolutionInteractorImpl ResolutionInteractor) {
        mResolutionInteractorImpl = ResolutionInteractor;
        // reqType is inherited from BasePresenterImpl and is set once here, before any request
        // method can be called.
        reqType = API_TYPE;
    }

    private ResolutionInteractor mResolutionInteractorImpl;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(LinkResolutionEntity.class);
    }

    public void resolution(RequestBody requestBody) {
        mSubscription = mResolutionInteractorImpl.resolution(this, requestBody);
    }

    @Override
    public void success(LinkResolutionEntity data) {
        // The base class handles the result before resolutionCompleted reaches the view.
        super.success(data);
        mView.resolutionCompleted(data);
    }
}
