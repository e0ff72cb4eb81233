/*
 * Presenter with two entry points for changing a task's status, both routed through one injected
 * interactor: updateTaskStatus sends a body for a given task id, while updateTaskStatusSupplier
 * sends only a body. Both store their subscription in the same base field and both end in the same
 * success callback, so the view cannot tell which call produced a given BaseErrorEntity.
 */
package com.dalvavan.mvp.presenter.impl;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.mvp.interactor.UpdateTaskStatusInteractor;
import com.dalvavan.mvp.interactor.impl.UpdateTaskStatusInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.UpdateTaskStatusView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class UpdateTaskStatusPresenterImpl extends BasePresenterImpl<UpdateTaskStatusView, BaseErrorEntity> {
    private final String API_TYPE = "updateTaskStatus";

    private UpdateTaskStatusInteractor mUpdateTaskStatusInteractorImpl;

    @Inject
    public UpdateTaskStatusPresenterImpl(UpdateTaskStatusInteractorImpl updateTaskStatusInteractor) {
        mUpdateTaskStatusInteractorImpl = updateTaskStatusInteractor;
        super.reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        super.beforeRequest(BaseErrorEntity.class);
    }

    public void updateTaskStatus(String taskId, RequestBody body) {
        mSubscription = mUpdateTaskStatusInteractorImpl.updateTaskStatus(this, taskId, body);
    }

    public void updateTaskStatusSupplier(RequestBody body) {
        // Replaces the subscription from any earlier call on this presenter.
        mSubscription = mUpdateTaskStatusInteractorImpl.updateTaskStatusSupplier(this, body);
    }

    @Override
    public void success(BaseErrorEntity data) {
        super.success(data);
        mView.updateTaskStatusCompleted(data);
    }
}
