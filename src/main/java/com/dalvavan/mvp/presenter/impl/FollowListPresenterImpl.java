/*
 * Presenter that loads a follow list from a caller-built request body and an int type.
 * beforeRequest registers FollowEntity with the base presenter. getFollowList forwards both values
 * to the interactor and keeps the returned subscription. success passes the entity to the view
 * after the base handling.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.FollowEntity;
import com.dalvavan.mvp.interactor.FollowListInteractor;
import com.dalvavan.mvp.interactor.impl.FollowListInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.FollowListView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class FollowListPresenterImpl extends BasePresenterImpl<FollowListView, FollowEntity> {

    private final String API_TYPE = "followList";
    private FollowListInteractor mFollowListInteractorImpl;

    @Inject
    public FollowListPresenterImpl(FollowListInteractorImpl FollowListInteractor) {
        mFollowListInteractorImpl = FollowListInteractor;
        // Sets the inherited reqType to this presenter's API type at construction.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(FollowEntity.class);
    }

    public void getFollowList(RequestBody requestBody, int type) {
        // Both arguments are forwarded unchanged and in order. For example, (body, 2) becomes
        // (this, body, 2). This presenter does not check the type value. A new call replaces the
        // stored subscription reference.
        mSubscription = mFollowListInteractorImpl.getFollowList(this, requestBody, type);
    }

    @Override
    public void success(FollowEntity data) {
        // The base handling runs before the view is notified.
        super.success(data);
        mView.getFollowListCompleted(data);
    }
}
