/*
 * Presenter that sends a match-project update body through the injected interactor and delivers
 * the BaseErrorEntity result to the view. The constructor sets the base request type to
 * updateMatchProject, beforeRequest tells the base class which response class to expect,
 * updateMatchProject starts the call and stores its subscription, and success lets the base class
 * handle the data before notifying the view.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.UpdateMatchProjectInteractor;
import com.dalvavan.mvp.interactor.impl.UpdateMatchProjectInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.UpdateMatchProjectView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class UpdateMatchProjectPresenterImpl extends BasePresenterImpl<UpdateMatchProjectView, BaseErrorEntity> {
    private final String API_TYPE = "updateMatchProject";

    private UpdateMatchProjectInteractor mUpdateMatchProjectInteractorImpl;

    @Inject
    public UpdateMatchProjectPresenterImpl(UpdateMatchProjectInteractorImpl updateMatchProjectInteractor) {
        mUpdateMatchProjectInteractorImpl = updateMatchProjectInteractor;
        super.reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest(String type) {
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void updateMatchProject(RequestBody jsonBody) {
        mSubscription = mUpdateMatchProjectInteractorImpl.updateMatchProject(this, jsonBody);
    }

    @Override
    public void success(BaseErrorEntity data) {
        // The base class sees the data before the view callback runs.
        super.success(data);
        mView.updateMatchProjecCompleted(data);
    }
}
