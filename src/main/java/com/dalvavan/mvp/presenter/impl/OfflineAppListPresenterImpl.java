/*
 * Presenter for the offline app list. A request body goes to the injected interactor with this
 * presenter as the callback, and the returned subscription is kept in mSubscription. When data
 * arrives, success lets the base class process it and then calls the view's completion method with
 * the OfflineAppListEntity.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.OfflineAppListEntity;
import com.dalvavan.mvp.interactor.OfflineAppListInteractor;
import com.dalvavan.mvp.interactor.impl.OfflineAppListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.OfflineAppListView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class OfflineAppListPresenterImpl extends BasePresenterImpl<OfflineAppListView, OfflineAppListEntity> {

    private final String API_TYPE = "offlineAppList";
    private OfflineAppListInteractor mOfflineAppListInteractorImpl;

    @Inject
    public OfflineAppListPresenterImpl(OfflineAppListInteractorImpl OfflineAppListInteractor) {
        mOfflineAppListInteractorImpl = OfflineAppListInteractor;
        // Stores the API_TYPE tag in the inherited reqType field at construction time.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Gives the base class the entity type this presenter receives.
        super.beforeRequest(OfflineAppListEntity.class);
    }

    public void getOfflineAppList(RequestBody body) {
        // The body is passed as is; a second call replaces the stored subscription with the new
        // one.
        mSubscription = mOfflineAppListInteractorImpl.getOfflineAppList(this, body);
    }

    @Override
    public void success(OfflineAppListEntity data) {
        super.success(data);
        // mView is inherited and must be attached before this callback, or the call throws
        // NullPointerException.
        mView.getOfflineAppListCompleted(data);
    }
}
