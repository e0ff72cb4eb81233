/*
 * Presenter for the message-info request. The caller supplies an OkHttp RequestBody,
 * getSystemMessage passes it with the presenter to the interactor and keeps the subscription, and
 * success lets the base presenter process the SystemMessageEntity before the view's
 * getSystemMessageCompleted receives it.
 */
package com.dalvavan.mvp.presenter.impl;

import com.dalvavan.mvp.entity.SystemMessageEntity;
import com.dalvavan.mvp.interactor.SystemMessageInteractor;
import com.dalvavan.mvp.interactor.impl.SystemMessageInteractorImpl;
import com.dalvavan.mvp.presenter.base.BasePresenterImpl;
import com.dalvavan.mvp.view.SystemMessageView;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SystemMessagePresenterImpl extends BasePresenterImpl<SystemMessageView, SystemMessageEntity> {

    /**
     * Request tag, written to reqType when the presenter is constructed.
     */
    private final String API_TYPE = "getMessageInfo";
    private SystemMessageInteractor mSystemMessageInteractorImpl;

    @Inject
    public SystemMessagePresenterImpl(SystemMessageInteractorImpl SystemMessageInteractor) {
        mSystemMessageInteractorImpl = SystemMessageInteractor;
        reqType = API_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void beforeRequest() {
        // Gives the base presenter SystemMessageEntity.class, matching the type success receives.
        super.beforeRequest(SystemMessageEntity.class);
    }

    public void getSystemMessage(RequestBody body) {
        mSubscription = mSystemMessageInteractorImpl.getSystemMessage(this, body);
    }

    @Override
    public void success(SystemMessageEntity data) {
        super.success(data);
        mView.getSystemMessageCompleted(data);
    }
}
