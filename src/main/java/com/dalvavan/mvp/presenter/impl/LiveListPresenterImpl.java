/*
 * Loads the live list for a LiveListView with the request type "getLiveList". getLiveList sends
 * only this presenter to the interactor and stores the subscription, and success passes the
 * LiveListEntity to the view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.LiveListEntity;
import com.dalvavan.mvp.interactor.LiveListInteractor;
import com.dalvavan.mvp.interactor.impl.LiveListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.LiveListView;

import javax.inject.Inject;

public class LiveListPresenterImpl extends BasePresenterImpl<LiveListView, LiveListEntity> {

    private final String API_TYPE = "getLiveList";
    private LiveListInteractor mLiveListInteractorImpl;

    @Inject
    public LiveListPresenterImpl(LiveListInteractorImpl LiveListInteractor) {
        mLiveListInteractorImpl = LiveListInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // LiveListEntity.class matches success's parameter type.
        super.beforeRequest(LiveListEntity.class);
    }

    public void getLiveList() {
        // A repeat call overwrites the stored subscription reference.
        mSubscription = mLiveListInteractorImpl.getLiveList(this);
    }

    @Override
    public void success(LiveListEntity data) {
        // Base handling runs before getLiveListCompleted.
        super.success(data);
        mView.getLiveListCompleted(data);
    }
}
