/*
 * Presenter that loads a combined list of follows and followers. beforeRequest registers
 * FollowBeFollowEntity with the base presenter. getFollowAndBeFollow starts the call through the
 * interactor's followAndBeFollow method and keeps the subscription. success hands the entity to
 * the view after the base handling.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.FollowBeFollowEntity;
import com.dalvavan.mvp.interactor.FollowAndBeFollowInteractor;
import com.dalvavan.mvp.interactor.impl.FollowAndBeFollowInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.FollowAndBeFollowView;

import javax.inject.Inject;

public class FollowAndBeFollowPresenterImpl extends BasePresenterImpl<FollowAndBeFollowView, FollowBeFollowEntity> {

    private final String API_TYPE = "followAndBefollowList";
    private FollowAndBeFollowInteractor mFollowAndBeFollowInteractorImpl;

    @Inject
    public FollowAndBeFollowPresenterImpl(FollowAndBeFollowInteractorImpl FollowAndBeFollowInteractor) {
        mFollowAndBeFollowInteractorImpl = FollowAndBeFollowInteractor;
        // Stores the API type in the inherited reqType during construction.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // The class passed here matches the presenter's second generic parameter. Change the two
        // together.
        super.beforeRequest(FollowBeFollowEntity.class);
    }

    public void getFollowAndBeFollow() {
        // The presenter method and the interactor method have different names. Only this presenter
        // is passed as an argument. Each call overwrites mSubscription with the newest request.
        mSubscription = mFollowAndBeFollowInteractorImpl.followAndBeFollow(this);
    }

    @Override
    public void success(FollowBeFollowEntity data) {
        // The base handling runs before the view callback.
        super.success(data);
        mView.followAndBeFollowCompleted(data);
    }
}
