/*
 * Presenter that fetches the list of offline app versions. getOfflineAppVersionList sends the
 * given request body through the interactor with this presenter as the callback target and stores
 * the subscription it returns. A successful response is passed through the base success handling
 * and then to the view as an OfflineAppVersionListEntity.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.OfflineAppVersionListEntity;
import com.dalvavan.mvp.interactor.OfflineAppVersionListInteractor;
import com.dalvavan.mvp.interactor.impl.OfflineAppVersionListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.OfflineAppVersionListView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class OfflineAppVersionListPresenterImpl extends BasePresenterImpl<OfflineAppVersionListView, OfflineAppVersionListEntity> {

    private final String API_TYPE = "offlineAppVersionList";
    private OfflineAppVersionListInteractor mOfflineAppVersionListInteractorImpl;

    @Inject
    public OfflineAppVersionListPresenterImpl(OfflineAppVersionListInteractorImpl OfflineAppVersionListInteractor) {
        mOfflineAppVersionListInteractorImpl = OfflineAppVersionListInteractor;
        // Stores the API_TYPE tag in the inherited reqType field as soon as the presenter is
        // built.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Supplies the entity class to the base class before the request is made.
        super.beforeRequest(OfflineAppVersionListEntity.class);
    }

    public void getOfflineAppVersionList(RequestBody body) {
        // Overwrites mSubscription on each call, so only the newest request is referenced.
        mSubscription = mOfflineAppVersionListInteractorImpl.getOfflineAppVersionList(this, body);
    }

    @Override
    public void success(OfflineAppVersionListEntity data) {
        super.success(data);
        // Called after super.success, and relies on mView already being attached.
        mView.getOfflineAppVersionListCompleted(data);
    }
}
