/*
 * Presenter that sends a group update request body through an injected interactor and hands the
 * resulting UpperBaseEntity to the view. The constructor gives the base class its request type,
 * beforeRequest registers the expected response class, updateGroup starts the call and keeps its
 * subscription, and success forwards the result.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.UpperBaseEntity;
import com.dalvavan.mvp.interactor.UpdateGroupInteractor;
import com.dalvavan.mvp.interactor.impl.UpdateGroupInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.UpdateGroupView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class UpdateGroupPresenterImpl extends BasePresenterImpl<UpdateGroupView, UpperBaseEntity> {
    /**
     * Request type written into the base class's reqType when the presenter is built.
     */
    private final String API_TYPE = "updateGroup";

    private UpdateGroupInteractor mUpdateGroupInteractorImpl;

    @Inject
    public UpdateGroupPresenterImpl(UpdateGroupInteractorImpl updateGroupInteractor) {
        mUpdateGroupInteractorImpl = updateGroupInteractor;
        super.reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest(String type) {
        super.beforeRequest(UpperBaseEntity.class);
    }

    public void updateGroup(RequestBody body) {
        mSubscription = mUpdateGroupInteractorImpl.updateGroup(this, body);
    }

    @Override
    public void success(UpperBaseEntity data) {
        super.success(data);
        mView.updateGroupCompleted(data);
    }
}
