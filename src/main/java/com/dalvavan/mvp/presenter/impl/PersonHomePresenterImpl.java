/*
 * Presenter for the personal home screen. It hands a request body and itself to the interactor,
 * keeps the returned subscription in mSubscription, and on success runs the base handling before
 * passing the PersonHomeEntity to the view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.PersonHomeEntity;
import com.dalvavan.mvp.interactor.PersonHomeInteractor;
import com.dalvavan.mvp.interactor.impl.PersonHomeInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.PersonHomeView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class PersonHomePresenterImpl extends BasePresenterImpl<PersonHomeView, PersonHomeEntity> {

    private final String API_TYPE = "showPersonalHome";
    private PersonHomeInteractor mPersonHomeInteractorImpl;

    @Inject
    public PersonHomePresenterImpl(PersonHomeInteractorImpl PersonHomeInteractor) {
        mPersonHomeInteractorImpl = PersonHomeInteractor;
        // Stores the API_TYPE tag in the inherited reqType field before any request.
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Hands the expected entity class to the base class.
        super.beforeRequest(PersonHomeEntity.class);
    }

    public void getPersonHome(RequestBody body) {
        // A repeated call replaces the stored subscription, so only the latest one stays
        // referenced.
        mSubscription = mPersonHomeInteractorImpl.getPersonHome(this, body);
    }

    @Override
    public void success(PersonHomeEntity data) {
        super.success(data);
        // Depends on mView being attached when the callback arrives.
        mView.getPersonHomeCompleted(data);
    }
}
