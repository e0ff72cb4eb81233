/*
 * Presenter that requests the current star user. Its response type is PersonHomeEntity rather than
 * a dedicated entity. beforeRequest registers that class with the base presenter.
 * getCurrentStarUser starts the call through the interactor and keeps the subscription. success
 * passes the entity to the view after the base handling.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.PersonHomeEntity;
import com.dalvavan.mvp.interactor.CurrentStarUserInteractor;
import com.dalvavan.mvp.interactor.impl.CurrentStarUserInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.CurrentStarUserView;

import javax.inject.Inject;

public class CurrentStarUserPresenterImpl extends BasePresenterImpl<CurrentStarUserView, PersonHomeEntity> {

    private final String API_TYPE = "currentStarUser";
    private CurrentStarUserInteractor mCurrentStarUserInteractorImpl;

    @Inject
    public CurrentStarUserPresenterImpl(CurrentStarUserInteractorImpl CurrentStarUserInteractor) {
        mCurrentStarUserInteractorImpl = CurrentStarUserInteractor;
        // The API type is stored in the inherited reqType during construction.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Passes PersonHomeEntity, which matches the presenter's second generic parameter. Change
        // both together if the response type changes.
        super.beforeRequest(PersonHomeEntity.class);
    }

    public void getCurrentStarUser() {
        // Takes no arguments and passes only this presenter to the interactor. Each call replaces
        // the stored subscription reference.
        mSubscription = mCurrentStarUserInteractorImpl.getCurrentStarUser(this);
    }

    @Override
    public void success(PersonHomeEntity data) {
        // The base handling runs before the view callback.
        super.success(data);
        mView.getCurrentStarUserCompleted(data);
    }
}
