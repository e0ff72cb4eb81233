/*
 * Presenter for the star account list. getStarAccount passes a RequestBody and this presenter to
 * the interactor and stores the subscription. success hands the StarAccountEntity to the view via
 * getStarAccountListCompleted. The constructor sets reqType to starAccountList, and beforeRequest
 * registers the entity class.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.StarAccountEntity;
import com.dalvavan.mvp.interactor.StarAccountInteractor;
import com.dalvavan.mvp.interactor.impl.StarAccountInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.StarAccountView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class StarAccountPresenterImpl extends BasePresenterImpl<StarAccountView, StarAccountEntity> {

    private final String API_TYPE = "starAccountList";
    private StarAccountInteractor mStarAccountInteractorImpl;

    @Inject
    public StarAccountPresenterImpl(StarAccountInteractorImpl StarAccountInteractor) {
        mStarAccountInteractorImpl = StarAccountInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(StarAccountEntity.class);
    }

    public void getStarAccount(RequestBody requestBody) {
        mSubscription = mStarAccountInteractorImpl.getStarAccount(this, requestBody);
    }

    /**
     * The base success runs before the view callback, so any handling there completes first.
     */
    @Override
    public void success(StarAccountEntity data) {
        super.success(data);
        mView.getStarAccountListCompleted(data);
    }
}
