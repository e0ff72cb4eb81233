/*
 * Presenter that sends a first-login request for a given pioneerId through its interactor and
 * reports the BaseErrorEntity response to its view. The constructor sets the inherited request
 * type, beforeRequest prepares the base class for BaseErrorEntity, firstLoginApp starts the
 * request and keeps its handle, and success runs the base handling before it calls the view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.FirstLoginAppInteractor;
import com.dalvavan.mvp.interactor.impl.FirstLoginAppInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.FirstLoginAppView;

import javax.inject.Inject;

public class FirstLoginAppPresenterImpl
        extends BasePresenterImpl<FirstLoginAppView, BaseErrorEntity> {

    private final String API_TYPE = "firstLoginAppTime";

    private FirstLoginAppInteractor mFirstLoginAppInteractorImpl;

    @Inject
    public FirstLoginAppPresenterImpl(FirstLoginAppInteractorImpl FirstLoginAppInteractor) {
        this.mFirstLoginAppInteractorImpl = FirstLoginAppInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

	public void beforeRequest() {
		super.beforeRequest(BaseErrorEntity.class);
    }

    public void firstLoginApp(String pioneerId) {
        // The pioneerId goes to the interactor unchanged, and the returned handle overwrites the
        // inherited mSubscription field.
        mSubscription = mFirstLoginAppInteractorImpl.firstLoginApp(this, pioneerId);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.firstLoginAppCompleted(data);
    }

}
