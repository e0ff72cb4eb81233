/*
 * Handles two star queries that share one result path: getAllStar and getUserStar both pass a
 * request body to the same interactor with this presenter as callback, and success hands every
 * AllStarEntity to the view through getAllStarCompleted.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.AllStarEntity;
import com.dalvavan.mvp.interactor.AllStarInteractor;
import com.dalvavan.mvp.interactor.impl.AllStarInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.AllStarView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class AllStarPresenterImpl extends BasePresenterImpl<AllStarView, AllStarEntity> {

    private final String API_TYPE = "allStar";
    private AllStarInteractor mAllStarInteractorImpl;

    @Inject
    public AllStarPresenterImpl(AllStarInteractorImpl AllStarInteractor) {
        mAllStarInteractorImpl = AllStarInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(AllStarEntity.class);
    }

    public void getAllStar(RequestBody json) {
        mSubscription = mAllStarInteractorImpl.getAllStar(this, json);
    }

    public void getUserStar(RequestBody json) {
        // Overwrites any mSubscription set by getAllStar, so only the latest request's return
        // value stays referenced; both queries reach the view through the same callback.
        mSubscription = mAllStarInteractorImpl.getUserStar(this, json);
    }

    @Override
    public void success(AllStarEntity data) {
        super.success(data);
        mView.getAllStarCompleted(data);
    }
}
